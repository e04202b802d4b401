package net.minecraftforge.registries;

/** Stand-in for Forge's IForgeRegistry: takes an entry. */
public interface IForgeRegistry<V> {
    void register(V value);
}
