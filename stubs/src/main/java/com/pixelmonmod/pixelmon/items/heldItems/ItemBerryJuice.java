package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemBerryJuice: a held juice. */
public class ItemBerryJuice extends Item {}
