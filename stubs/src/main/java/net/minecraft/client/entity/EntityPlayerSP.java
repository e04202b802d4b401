package net.minecraft.client.entity;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** Stand-in for Minecraft's EntityPlayerSP: the client player and its connection. */
public class EntityPlayerSP extends EntityPlayer {
    public NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(World world, UUID id) { super(world, id); }

    /** Tells the server to close its container, then closes the screen here. */
    public void func_71053_j() {
        EntityPlayerMP server = field_71174_a.server.field_147369_b;
        server.field_71070_bA.func_75134_a(server);
        server.field_71070_bA = server.field_71069_bz;
        Minecraft.func_71410_x().func_147108_a(null);
        field_71070_bA = field_71069_bz;
    }
}
