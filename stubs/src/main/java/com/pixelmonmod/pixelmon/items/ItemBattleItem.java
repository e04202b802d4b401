package com.pixelmonmod.pixelmon.items;

import net.minecraft.item.Item;

/** Stand-in for Pixelmon's ItemBattleItem: an item used in battle (X items). */
public class ItemBattleItem extends Item {}
