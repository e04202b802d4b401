package com.pixelmonmod.pixelmon.items.heldItems;

import com.pixelmonmod.pixelmon.items.IMedicine;
import com.pixelmonmod.pixelmon.items.ItemMedicine;
import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemBerryRestoreHP: a berry healing a fixed number of HP. */
public class ItemBerryRestoreHP extends Item {
    private final IMedicine healMethod;

    public ItemBerryRestoreHP(int hp) { healMethod = ItemMedicine.heal(hp); }
}
