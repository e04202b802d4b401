package net.minecraft.util;

/** Stand-in for Minecraft's SoundEvent: a named sound. */
public class SoundEvent {
    public final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    @Override
    public String toString() { return name.toString(); }
}
