package net.minecraft.client.util;

/** Stand-in for Minecraft's ITooltipFlag: whether tooltips are normal or advanced. */
public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag { NORMAL, ADVANCED }
}
