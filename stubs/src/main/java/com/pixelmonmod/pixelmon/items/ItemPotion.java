package com.pixelmonmod.pixelmon.items;

/** Stand-in for Pixelmon's ItemPotion: medicine healing a fixed number of HP. */
public class ItemPotion extends ItemMedicine {
    public ItemPotion(int hp) { super(heal(hp)); }
}
