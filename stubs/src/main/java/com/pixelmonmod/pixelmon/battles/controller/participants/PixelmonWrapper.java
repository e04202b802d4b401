package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.links.DelegateLink;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Pixelmon's PixelmonWrapper: a Pokémon in battle with its battle statuses. */
public class PixelmonWrapper {
    public final Pokemon pokemon;
    public final List<StatusType> status = new ArrayList<>();

    public PixelmonWrapper(Pokemon pokemon) { this.pokemon = pokemon; }

    public EntityPlayerMP getPlayerOwner() { return new DelegateLink(pokemon).getPlayerOwner(); }

    public boolean hasStatus(StatusType type) { return pokemon.getStatus().type == type || status.contains(type); }
}
