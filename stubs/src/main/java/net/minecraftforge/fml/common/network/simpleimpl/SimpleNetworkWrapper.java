package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for Forge's SimpleNetworkWrapper over the one in-memory connection: a message is written with its discriminator and
 * toBytes, read into a fresh instance with fromBytes, and given to the handler registered for the receiving side (the last one
 * registered for its type wins, as in Forge's pipeline).
 */
public class SimpleNetworkWrapper {
    public final String name;
    public final Map<Integer, Class<? extends IMessage>> types = new LinkedHashMap<>();
    private final Map<Class<?>, Integer> discriminators = new LinkedHashMap<>();
    public final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        handlers.put(Side.CLIENT, new LinkedHashMap<>());
        handlers.put(Side.SERVER, new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        types.put(discriminator, type);
        discriminators.put(type, discriminator);
        try {
            handlers.get(side).put(type, (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendToServer(IMessage message) {
        deliver(message, Minecraft.func_71410_x().func_147114_u().server, Side.SERVER);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, player.field_71135_a.client, Side.CLIENT);
    }

    public void sendToAll(IMessage message) {
        for (EntityPlayer player : Minecraft.func_71410_x().server.field_73010_i) sendTo(message, (EntityPlayerMP) player);
    }

    private void deliver(IMessage message, INetHandler receiver, Side side) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        try {
            IMessage received = types.get((int) buf.readByte()).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(received.getClass());
            if (handler == null) return;
            // The handler runs at once on the sender's thread, inside the send call; Forge runs it
            // later on a network thread.
            IMessage reply = handler.onMessage(received, new MessageContext(receiver, side));
            if (reply != null && side == Side.SERVER) sendTo(reply, ((net.minecraft.network.NetHandlerPlayServer) receiver).field_147369_b);
            else if (reply != null) sendToServer(reply);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
