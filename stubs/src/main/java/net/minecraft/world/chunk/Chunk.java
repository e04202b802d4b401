package net.minecraft.world.chunk;

/** Stand-in for Minecraft's Chunk: a capability target type only. */
public class Chunk {
}
