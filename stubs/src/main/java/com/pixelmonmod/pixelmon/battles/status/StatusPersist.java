package com.pixelmonmod.pixelmon.battles.status;

/** Stand-in for Pixelmon's StatusPersist: the status a Pokémon keeps outside battle. */
public class StatusPersist {
    public final StatusType type;

    public StatusPersist(StatusType type) { this.type = type; }
}
