package com.pixelmonmod.pixelmon.client.gui;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import net.minecraft.client.Minecraft;

/** Stand-in for Pixelmon's GuiHelper: drawing helpers (drawing is not done here). */
public class GuiHelper {
    /**
     * Draws nothing here, unlike Pixelmon's.
     */
    public static void bindPokemonSprite(Pokemon pokemon, Minecraft mc) {}

    public static void drawImageQuad(double x, double y, double w, float h, double us, double vs, double ue, double ve, float zLevel) {}

    public static void drawPokemonHoverInfo(Pokemon pokemon, int x, int y) {}
}
