package com.pixelmonmod.pixelmon.items.heldItems;

import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.items.IMedicine;
import com.pixelmonmod.pixelmon.items.ItemMedicine;
import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemBerryStatus: a berry curing the given statuses. */
public class ItemBerryStatus extends Item {
    private final IMedicine healMethod;

    public ItemBerryStatus(StatusType... types) { healMethod = ItemMedicine.cure(types); }
}
