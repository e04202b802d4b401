package com.pixelmonmod.pixelmon.config;

import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryRestoreHP;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryStatus;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMentalHerb;
import com.pixelmonmod.pixelmon.items.heldItems.ItemWhiteHerb;
import net.minecraft.item.Item;

/** Stand-in for Pixelmon's PixelmonItemsHeld: some held items, registered as PixelmonItems are. */
public class PixelmonItemsHeld {
    public static final Item oranBerry = new ItemBerryRestoreHP(10), sitrusBerry = new ItemBerryRestoreHP(30),
            cheriBerry = new ItemBerryStatus(StatusType.Paralysis), mentalHerb = new ItemMentalHerb(), whiteHerb = new ItemWhiteHerb();
}
