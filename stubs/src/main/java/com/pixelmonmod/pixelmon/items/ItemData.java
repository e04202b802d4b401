package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemData: an item id and count listed in the battle bag. */
public class ItemData {
    public int id, count;

    public ItemData(Item item, int count) {
        this.id = Item.func_150891_b(item);
        this.count = count;
    }
}
