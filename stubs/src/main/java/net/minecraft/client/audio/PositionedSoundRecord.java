package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** Stand-in for Minecraft's PositionedSoundRecord: a sound event with its pitch. */
public class PositionedSoundRecord implements ISound {
    public final SoundEvent sound;
    public final float pitch;

    private PositionedSoundRecord(SoundEvent sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) { return new PositionedSoundRecord(sound, pitch); }
}
