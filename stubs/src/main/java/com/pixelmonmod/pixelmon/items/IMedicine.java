package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.entities.pixelmon.stats.links.PokemonLink;

/** Stand-in for Pixelmon's IMedicine: something that heals or cures a Pokémon, telling whether it did. */
public interface IMedicine {
    boolean useMedicine(PokemonLink target, int moveIndex);
}
