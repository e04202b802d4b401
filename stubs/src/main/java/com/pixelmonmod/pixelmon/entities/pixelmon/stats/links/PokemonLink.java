package com.pixelmonmod.pixelmon.entities.pixelmon.stats.links;

import com.pixelmonmod.pixelmon.battles.status.StatusPersist;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Pixelmon's PokemonLink: access to a Pokémon wherever it lives. */
public abstract class PokemonLink {
    public abstract EntityPlayerMP getPlayerOwner();
    public abstract UUID getPokemonUUID();
    public abstract int getHealth();
    public abstract int getMaxHealth();
    public abstract void setHealth(int health);
    public abstract StatusPersist getStatus();
    public abstract void setStatus(StatusType type);
    public abstract Moveset getMoveset();
    public abstract BaseStats getBaseStats();
    public abstract void update(EnumUpdateType... types);
}
