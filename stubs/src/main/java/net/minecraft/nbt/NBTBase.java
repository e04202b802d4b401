package net.minecraft.nbt;

/** Stand-in for Minecraft's NBTBase: a tag with its type id. */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
