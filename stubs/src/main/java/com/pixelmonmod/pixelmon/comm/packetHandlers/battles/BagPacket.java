package com.pixelmonmod.pixelmon.comm.packetHandlers.battles;

import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleControllerBase;
import io.netty.buffer.ByteBuf;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Stand-in for Pixelmon's BagPacket: the battle menu's choice of an item from the bag. */
public class BagPacket implements IMessage {
    private int itemIndex, battleIndex, additionalInfo;
    private UUID pokemonUUID;
    public boolean fromPokemon;

    public BagPacket() {}

    public BagPacket(UUID pokemonUUID, int itemIndex, int battleIndex, int additionalInfo) {
        this.pokemonUUID = pokemonUUID;
        this.itemIndex = itemIndex;
        this.battleIndex = battleIndex;
        this.additionalInfo = additionalInfo;
    }

    public void toBytes(ByteBuf buf) {
        buf.writeLong(pokemonUUID.getMostSignificantBits()).writeLong(pokemonUUID.getLeastSignificantBits());
        buf.writeInt(itemIndex).writeInt(battleIndex).writeInt(additionalInfo).writeBoolean(fromPokemon);
    }

    public void fromBytes(ByteBuf buf) {
        pokemonUUID = new UUID(buf.readLong(), buf.readLong());
        itemIndex = buf.readInt();
        battleIndex = buf.readInt();
        additionalInfo = buf.readInt();
        fromPokemon = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<BagPacket, IMessage> {
        public IMessage onMessage(BagPacket message, MessageContext ctx) {
            onSyncMessage(message, ctx);
            return null;
        }

        public void onSyncMessage(BagPacket message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            BattleControllerBase bc = BattleRegistry.getBattle(message.battleIndex);
            if (bc == null || !bc.isWaiting()) return;
            for (ItemStack s : player.field_71071_by.field_70462_a)
                if (!s.func_190926_b() && Item.func_150891_b(s.func_77973_b()) == message.itemIndex) {
                    bc.setUseItem(message.pokemonUUID, player, new ItemStack(s.func_77973_b()), message.additionalInfo);
                    return;
                }
        }
    }
}
