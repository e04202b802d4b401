package com.pixelmonmod.pixelmon.battles.status;

/** Stand-in for Pixelmon's StatusType: the status conditions, the primary ones from Burn to Sleep. */
public enum StatusType {
    None, Burn, Freeze, Paralysis, Poison, BadPoison, Sleep, Confusion, Embargo;

    public boolean isPrimaryStatus() { return compareTo(Burn) >= 0 && compareTo(Sleep) <= 0; }
}
