package net.minecraft.network;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Minecraft's NetHandlerPlayServer: the server end of the one in-memory connection. */
public class NetHandlerPlayServer implements INetHandler {
    public final EntityPlayerMP field_147369_b;
    public final NetHandlerPlayClient client;

    public NetHandlerPlayServer(EntityPlayerMP player, NetHandlerPlayClient client) {
        this.field_147369_b = player;
        this.client = client;
        player.field_71135_a = this;
        client.server = this;
    }
}
