package com.pixelmonmod.pixelmon.items.heldItems;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemMentalHerb: a held herb. */
public class ItemMentalHerb extends Item {}
