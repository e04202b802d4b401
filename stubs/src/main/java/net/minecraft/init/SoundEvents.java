package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** Stand-in for Minecraft's SoundEvents: the sounds the mod plays. */
public class SoundEvents {
    /**
     * Built directly; Minecraft's come from the sound registry.
     */
    public static final SoundEvent field_187638_cR = new SoundEvent(new ResourceLocation("entity.item.pickup"));
    public static final SoundEvent field_187728_s = new SoundEvent(new ResourceLocation("block.cloth.place"));
    public static final SoundEvent field_187664_bz = new SoundEvent(new ResourceLocation("entity.generic.drink"));
}
