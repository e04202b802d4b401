package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.world.World;

/** Stand-in for Minecraft's Entity: world, position, UUID, sneaking. */
public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70128_L;
    public boolean sneaking;
    protected UUID field_96093_i = UUID.randomUUID();

    protected Entity(World world) { this.field_70170_p = world; }

    public UUID func_110124_au() { return field_96093_i; }

    /**
     * Reads a plain field; Minecraft reads a synced entity flag.
     */
    public boolean func_70093_af() { return sneaking; }
}
