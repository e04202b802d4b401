package net.minecraft.network;

/** Stand-in for Minecraft's INetHandler. */
public interface INetHandler {
}
