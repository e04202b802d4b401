package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemWhiteHerb: a held herb. */
public class ItemWhiteHerb extends Item {}
