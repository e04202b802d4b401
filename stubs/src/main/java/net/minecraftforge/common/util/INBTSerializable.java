package net.minecraftforge.common.util;

import net.minecraft.nbt.NBTBase;

/** Stand-in for Forge's INBTSerializable. */
public interface INBTSerializable<T extends NBTBase> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
