/*
 * Asks to open the POKEBAG GUI, identified by an inventory slot and a PokeBagSection sent as its
 * ordinal. Handler runs on the server and echoes the message to the sender first. It then opens
 * the GUI if the chosen stack is non-empty and has the POKEBAG capability. That stack is the one
 * in the slot, or, when the slot is out of range, the one from PixlplusBagHelper.getUsingBag.
 * CHandler runs the same checks on whichever side receives the message and opens the GUI through
 * the matching player type. The section is decoded on receipt, but nothing here acts on it.
 */
package aggro.pixlplus.common.network.packet;

import aggro.pixlplus.Pixlplus;
import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.gui.PixlplusGuiHandler;
import aggro.pixlplus.util.PixlplusBagHelper;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class OpenBagInvMessage implements IMessage
{

	private int useSlot;
	private int section;

	public OpenBagInvMessage()
	{
	}

	public OpenBagInvMessage(int slot, IPokeBag.PokeBagSection section)
	{
		this.useSlot = slot;
		// Only the ordinal is sent, so both ends need the same enum order.
		this.section = section.ordinal();
	}

	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.useSlot);
		// Two ints, eight bytes, read back in the same order by fromBytes.
		buf.writeInt(this.section);
	}

	public void fromBytes(ByteBuf buf)
	{
		this.useSlot = buf.readInt();
		this.section = buf.readInt();
	}
	
	public static class CHandler implements IMessageHandler<OpenBagInvMessage, IMessage>
	{
		
		/**
		 * Positions are cast to int, which truncates toward zero, so x = -3.7 becomes -3. Player
		 * types other than these two are ignored.
		 */
		public static void openBag(EntityPlayer p) {
			if(p instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) p;
				player.openGui(Pixlplus.INSTANCE, PixlplusGuiHandler.POKEBAG, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
			}
			else if(p instanceof EntityPlayerSP) {
				EntityPlayerSP player = (EntityPlayerSP) p;
				player.openGui(Pixlplus.INSTANCE, PixlplusGuiHandler.POKEBAG, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
			}
		}
		
		@Override
		public IMessage onMessage(OpenBagInvMessage message, MessageContext ctx)
		{
			int slot = message.useSlot;
			// An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here,
			// before either side's branch runs.
			IPokeBag.PokeBagSection section = IPokeBag.PokeBagSection.values()[message.section];
			if(ctx.netHandler instanceof NetHandlerPlayClient) {
				Minecraft.func_71410_x().func_152344_a(() -> {
					EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
					// A slot inside the inventory size selects that stack. Any other value, such
					// as -1, falls back to the bag the player is using.
					if(slot >= 0 && slot < player.field_71071_by.func_70302_i_()) {
						ItemStack bag = player.field_71071_by.func_70301_a(slot);
						if(bag != null && !bag.func_190926_b()) {
							IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
							// The capability is only checked for presence; its contents are never
							// read here.
							if(pokebag != null) {
								openBag(player);
							}
						}
					}
					else {
						ItemStack bag = PixlplusBagHelper.getUsingBag(player);
						if(bag != null && !bag.func_190926_b()) {
							IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
							if(pokebag != null) {
								openBag(player);
							}
						}
					}
				});
			}
			if(ctx.netHandler instanceof NetHandlerPlayServer) {
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				player.func_71121_q().func_152344_a(() -> {
					if(slot >= 0 && slot < player.field_71071_by.func_70302_i_()) {
						ItemStack bag = player.field_71071_by.func_70301_a(slot);
						if(bag != null && !bag.func_190926_b()) {
							IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
							if(pokebag != null) {
								openBag(player);
							}
						}
					}
					else {
						ItemStack bag = PixlplusBagHelper.getUsingBag(player);
						if(bag != null && !bag.func_190926_b()) {
							IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
							if(pokebag != null) {
								openBag(player);
							}
						}
					}
				});
			}
			return null;
		}
		
	}
	
	public static class Handler implements IMessageHandler<OpenBagInvMessage, IMessage>
	{
		
		/**
		 * Unlike CHandler.openBag, this one has no client branch, so a non-EntityPlayerMP does
		 * nothing.
		 */
		public static void openBag(EntityPlayer p) {
			if(p instanceof EntityPlayerMP) {
				EntityPlayerMP player = (EntityPlayerMP) p;
				player.openGui(Pixlplus.INSTANCE, PixlplusGuiHandler.POKEBAG, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
			}
		}
		
		@Override
		public IMessage onMessage(OpenBagInvMessage message, MessageContext ctx)
		{
			int slot = message.useSlot;
			IPokeBag.PokeBagSection section = IPokeBag.PokeBagSection.values()[message.section];
			if(ctx.netHandler instanceof NetHandlerPlayServer) {
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				player.func_71121_q().func_152344_a(() -> {
					// The echo is sent before any check, so the sender's client gets the message
					// even when no bag is found and the server opens nothing.
					PixlplusPacketHandler.INSTANCE.sendTo(new OpenBagInvMessage(slot, section), player);
					if(slot >= 0 && slot < player.field_71071_by.func_70302_i_()) {
						ItemStack bag = player.field_71071_by.func_70301_a(slot);
						if(bag != null && !bag.func_190926_b()) {
							IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
							if(pokebag != null) {
								openBag(player);
							}
						}
					}
					else {
						ItemStack bag = PixlplusBagHelper.getUsingBag(player);
						if(bag != null && !bag.func_190926_b()) {
							IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
							if(pokebag != null) {
								openBag(player);
							}
						}
					}
				});
			}
			return null;
		}
		
	}

}
