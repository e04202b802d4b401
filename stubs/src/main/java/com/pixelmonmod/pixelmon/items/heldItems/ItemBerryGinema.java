package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemBerryGinema: a held berry. */
public class ItemBerryGinema extends Item {}
