package com.pixelmonmod.pixelmon.entities.pixelmon.stats.links;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.status.StatusPersist;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Pixelmon's DelegateLink: a PokemonLink straight to a Pokemon. */
public class DelegateLink extends PokemonLink {
    private final Pokemon pokemon;

    public DelegateLink(Pokemon pokemon) { this.pokemon = pokemon; }

    public EntityPlayerMP getPlayerOwner() {
        UUID owner = pokemon.getOwnerPlayerUUID();
        return owner == null ? null : Pixelmon.storageManager.getParty(owner).getPlayer();
    }

    public UUID getPokemonUUID() { return pokemon.getUUID(); }
    public int getHealth() { return pokemon.getHealth(); }
    public int getMaxHealth() { return pokemon.getMaxHealth(); }
    public void setHealth(int health) { pokemon.setHealth(health); }
    public StatusPersist getStatus() { return pokemon.getStatus(); }
    public void setStatus(StatusType type) { pokemon.setStatus(type); }
    public Moveset getMoveset() { return pokemon.getMoveset(); }
    public BaseStats getBaseStats() { return pokemon.getBaseStats(); }
    public void update(EnumUpdateType... types) {}
}
