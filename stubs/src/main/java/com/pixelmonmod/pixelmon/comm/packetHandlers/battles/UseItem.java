package com.pixelmonmod.pixelmon.comm.packetHandlers.battles;

import io.netty.buffer.ByteBuf;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Stand-in for Pixelmon's UseItem: a player used up one item of this id. */
public class UseItem implements IMessage {
    public int itemID;

    public UseItem() {}

    public UseItem(int itemID) { this.itemID = itemID; }

    public void toBytes(ByteBuf buf) { buf.writeInt(itemID); }

    public void fromBytes(ByteBuf buf) { itemID = buf.readInt(); }

    public static class Handler implements IMessageHandler<UseItem, IMessage> {
        public IMessage onMessage(UseItem message, MessageContext ctx) {
            for (ItemStack s : ctx.getServerHandler().field_147369_b.field_71071_by.field_70462_a)
                if (!s.func_190926_b() && Item.func_150891_b(s.func_77973_b()) == message.itemID) {
                    s.func_190918_g(1);
                    break;
                }
            return null;
        }
    }
}
