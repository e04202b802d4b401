/*
 * Carries a request to apply a PokeBagContainer slot's item, made up of a slot index, a mon value
 * and the player's UUID. Handler runs on the server and drops any message whose UUID is not the
 * sender's. It then schedules a task that echoes the message back to that player and calls
 * applyPokemonEffect on their open PokeBagContainer. CHandler does the same work without the echo.
 * On the client side it acts only when the UUID matches the local player.
 */
package aggro.pixlplus.common.network.packet;

import aggro.pixlplus.containers.PokeBagContainer;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ApplyBagItemMessage implements IMessage
{

	private int useSlot;
	/**
	 * Stored as a byte, so the constructor wraps mon values outside -128..127; for example, 200
	 * becomes -56.
	 */
	private byte useMon;
	private UUID id;

	public ApplyBagItemMessage()
	{
	}

	public ApplyBagItemMessage(int slot, int mon, UUID id)
	{
		this.useSlot = slot;
		this.useMon = (byte)mon;
		this.id = id;
	}

	public void toBytes(ByteBuf buf)
	{
		// The write order must match fromBytes: an int, a byte, then the UUID's high and low
		// longs, 21 bytes in all. A null id throws here.
		buf.writeInt(this.useSlot);
		buf.writeByte(this.useMon);
		buf.writeLong(this.id.getMostSignificantBits());
		buf.writeLong(this.id.getLeastSignificantBits());
	}

	public void fromBytes(ByteBuf buf)
	{
		this.useSlot = buf.readInt();
		this.useMon = buf.readByte();
		
		long mostBits = buf.readLong();
		long leastBits = buf.readLong();
		this.id = new UUID(mostBits, leastBits);
	}
	
	public static class CHandler implements IMessageHandler<ApplyBagItemMessage, IMessage>
	{
		
		@Override
		public IMessage onMessage(ApplyBagItemMessage message, MessageContext ctx)
		{
			int slot = message.useSlot;
			int mon = message.useMon;
			UUID id = message.id;
			if(id != null && ctx.netHandler instanceof NetHandlerPlayServer) {
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				// A player may only apply to their own container; a UUID naming anyone else ends
				// handling with no reply.
				if(!id.equals(player.func_110124_au())) {
					return null;
				}
				// The container is read inside the task handed to func_152344_a, not inline in
				// onMessage.
				player.func_71121_q().func_152344_a(() -> {
					Container con = player.field_71070_bA;
					if(con != null && con instanceof PokeBagContainer) {
						PokeBagContainer pcon = (PokeBagContainer)con;
						pcon.applyPokemonEffect(con.func_75139_a(slot), mon, id, true);
					}
				});
			}
			// Every client-side message is checked against the local player's UUID, so a message
			// carrying a different id is ignored.
			if(ctx.netHandler instanceof NetHandlerPlayClient && Minecraft.func_71410_x().field_71439_g.func_110124_au().equals(id)) {
				Minecraft.func_71410_x().func_152344_a(() -> {
					Container con = Minecraft.func_71410_x().field_71439_g.field_71070_bA;
					if(con != null && con instanceof PokeBagContainer) {
						PokeBagContainer pcon = (PokeBagContainer)con;
						pcon.applyPokemonEffect(con.func_75139_a(slot), mon, id, true);
					}
				});
			}
			return null;
		}
		
	}
	
	public static class Handler implements IMessageHandler<ApplyBagItemMessage, IMessage>
	{
		
		@Override
		public IMessage onMessage(ApplyBagItemMessage message, MessageContext ctx)
		{
			int slot = message.useSlot;
			int mon = message.useMon;
			UUID id = message.id;
			if(id != null && ctx.netHandler instanceof NetHandlerPlayServer) {
				//invoked here then sends it to client
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				if(!id.equals(player.func_110124_au())) {
					return null;
				}
				player.func_71121_q().func_152344_a(() -> {
					// The echo goes out before the local apply, so the sender's client gets the
					// same slot, mon and id even if the server's open container is not a
					// PokeBagContainer.
					PixlplusPacketHandler.INSTANCE.sendTo(new ApplyBagItemMessage(slot, mon, id), player);
					Container con = player.field_71070_bA;
					if(con != null && con instanceof PokeBagContainer) {
						PokeBagContainer pcon = (PokeBagContainer)con;
						// A slot of -1 stands for the item held on the cursor.
						pcon.applyPokemonEffect((slot >= 0)? con.func_75139_a(slot) : null, mon, id, true);
					}
				});
			}
			return null;
		}
		
	}

}
