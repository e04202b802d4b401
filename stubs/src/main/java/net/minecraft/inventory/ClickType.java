package net.minecraft.inventory;

/** Stand-in for Minecraft's ClickType. */
public enum ClickType { PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL }
