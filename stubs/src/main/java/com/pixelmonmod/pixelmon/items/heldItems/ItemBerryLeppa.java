package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemBerryLeppa: a held berry restoring PP. */
public class ItemBerryLeppa extends Item {}
