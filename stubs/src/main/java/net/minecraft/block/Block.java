package net.minecraft.block;

/** Stand-in for Minecraft's Block: a registry type, no blocks here. */
public class Block {
}
