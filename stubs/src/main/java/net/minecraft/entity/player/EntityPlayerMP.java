package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

/** Stand-in for Minecraft's EntityPlayerMP: the server player and its connection. */
public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(WorldServer world, UUID id) { super(world, id); }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /** Closes the screen on the client and the container here. */
    public void func_71053_j() {
        if (field_71135_a != null) field_71135_a.client.player.func_175159_q();
        func_71128_l();
    }

    /** closeContainer: the open container is closed and the player's own container is back. */
    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }
}
