package net.minecraftforge.fml.common.registry;

/** Stand-in for Forge's EntityEntry: a registry type, no entries here. */
public class EntityEntry {
}
