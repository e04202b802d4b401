package com.pixelmonmod.pixelmon.items;

/** Stand-in for Pixelmon's ItemTM: a TM teaching the named attack. */
public class ItemTM extends ItemTechnicalMove {
    public String attackName;

    public ItemTM(String attackName) {
        super(() -> attackName);
        this.attackName = attackName;
    }
}
