package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's IItemColor: the tint of a stack's layer. */
public interface IItemColor {
    int func_186726_a(ItemStack stack, int tintIndex);
}
