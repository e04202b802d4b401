package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemPokeball: a Poké Ball. */
public class ItemPokeball extends Item {}
