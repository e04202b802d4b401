package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.battles.status.StatusPersist;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStats;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Moveset;
import java.util.UUID;

/** Stand-in for Pixelmon's Pokemon: one Pokémon's health, status, owner, moves and learnable moves. */
public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final String nickname;
    private final int maxHealth;
    private int health;
    private StatusPersist status = new StatusPersist(StatusType.None);
    private UUID owner;
    private final Moveset moveset = new Moveset();
    private final BaseStats baseStats = new BaseStats();

    public Pokemon(String nickname, int maxHealth) {
        this.nickname = nickname;
        this.maxHealth = health = maxHealth;
    }

    public UUID getUUID() { return uuid; }
    public String getNickname() { return nickname; }
    public int getHealth() { return health; }
    public int getMaxHealth() { return maxHealth; }
    public void setHealth(int health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
    public StatusPersist getStatus() { return status; }
    public void setStatus(StatusType type) { status = new StatusPersist(type); }
    public UUID getOwnerPlayerUUID() { return owner; }
    public void setOwnerPlayerUUID(UUID owner) { this.owner = owner; }
    public Moveset getMoveset() { return moveset; }
    public BaseStats getBaseStats() { return baseStats; }
}
