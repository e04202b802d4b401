package net.minecraft.client.audio;

/** Stand-in for Minecraft's SoundHandler: counts the sounds played. */
public class SoundHandler {
    public int plays;

    public void func_147682_a(ISound sound) { plays++; }
}
