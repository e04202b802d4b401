package net.minecraft.client.entity;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for Minecraft's EntityPlayerSP: the client player and its connection. */
public class EntityPlayerSP extends EntityPlayer {
    public NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(World world, UUID id) { super(world, id); }

    /** Tells the server to close its container, then closes the screen here. */
    public void func_71053_j() {
        field_71174_a.server.field_147369_b.func_71128_l();
        func_175159_q();
    }

    /** closeScreenAndDropStack: the screen goes and the player's own container is back. */
    public void func_175159_q() {
        field_71071_by.func_70437_b(ItemStack.field_190927_a);
        Minecraft.func_71410_x().func_147108_a(null);
        field_71070_bA = field_71069_bz;
    }
}
