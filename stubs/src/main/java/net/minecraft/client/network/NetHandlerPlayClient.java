package net.minecraft.client.network;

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
}
