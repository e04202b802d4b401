package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemPPRestore: a PP-restoring item (ether). */
public class ItemPPRestore extends Item {}
