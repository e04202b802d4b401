package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Pixelmon's GuiResources: texture locations. */
public class GuiResources {
    public static ResourceLocation getPokemonSprite(Pokemon pokemon) {
        return new ResourceLocation("pixelmon", "textures/sprites/" + pokemon.getNickname().toLowerCase() + ".png");
    }
}
