package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Stand-in for Pixelmon's PartyStorage: a party of Pokémon owned by the UUID. */
public abstract class PartyStorage {
    public UUID uuid;
    private final List<Pokemon> team = new ArrayList<>();

    public PartyStorage(UUID uuid) { this.uuid = uuid; }

    public List<Pokemon> getTeam() { return team; }

    public void add(Pokemon pokemon) {
        pokemon.setOwnerPlayerUUID(uuid);
        team.add(pokemon);
    }
}
