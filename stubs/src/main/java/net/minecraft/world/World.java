package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/** Stand-in for Minecraft's World: side flag, players, and the sounds played in it. */
public class World {
    public final boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public World(boolean remote) { this.field_72995_K = remote; }

    /**
     * Keeps only players, in field_73010_i; Minecraft also adds every other entity to the world
     * and its chunk.
     */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    public EntityPlayer func_152378_a(UUID id) {
        return field_73010_i.stream().filter(p -> p.func_110124_au().equals(id)).findFirst().orElse(null);
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }
}
