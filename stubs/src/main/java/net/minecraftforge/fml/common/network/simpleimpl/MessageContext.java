package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/** Stand-in for Forge's MessageContext: the receiving side's net handler. */
public class MessageContext {
    public final INetHandler netHandler;
    public final Side side;

    public MessageContext(INetHandler netHandler, Side side) {
        this.netHandler = netHandler;
        this.side = side;
    }

    /**
     * Forge also has getClientHandler; this stub has only this getter.
     */
    public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) netHandler; }
}
