package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

/** Stand-in for Minecraft's NetHandlerPlayClient: the client end of the one in-memory connection. */
public class NetHandlerPlayClient implements INetHandler {
    public final EntityPlayerSP player;
    public NetHandlerPlayServer server;

    public NetHandlerPlayClient(EntityPlayerSP player) {
        this.player = player;
        player.field_71174_a = this;
    }

    /** The server closed the window: the screen goes and the player's own container is back. */
    public void closeScreenFromServer() {
        player.field_71071_by.func_70437_b(net.minecraft.item.ItemStack.field_190927_a);
        Minecraft.func_71410_x().func_147108_a(null);
        player.field_71070_bA = player.field_71069_bz;
    }
}
