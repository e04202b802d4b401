package net.minecraft.entity;

import net.minecraft.world.World;

/** Stand-in for Minecraft's EntityLivingBase. */
public abstract class EntityLivingBase extends Entity {
    /**
     * Holds no health or equipment, unlike Minecraft's.
     */
    protected EntityLivingBase(World world) { super(world); }
}
