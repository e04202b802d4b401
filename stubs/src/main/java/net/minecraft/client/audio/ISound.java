package net.minecraft.client.audio;

/** Stand-in for Minecraft's ISound: a sound to play. */
public interface ISound {}
