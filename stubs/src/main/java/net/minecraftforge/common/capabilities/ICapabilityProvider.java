package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

/** Stand-in for Forge's ICapabilityProvider. */
public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, EnumFacing facing);

    <T> T getCapability(Capability<T> capability, EnumFacing facing);
}
