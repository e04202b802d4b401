/*
 * Extends the battle bag packet handler so that an item chosen in battle can come from a carried
 * bag. bagPacket scans the three inventory lists for an ItemBag and takes a stack that has the
 * POKEBAG capability. It looks for the packet's itemIndex, read by reflection, first in that bag's
 * stacks and then in ItemBag.getBagItems. When the item is found and the battle named by
 * battleIndex is waiting, the battle gets a fresh stack of it through setUseItem. When no bag or
 * item is found, the packet goes to the inherited handler.
 */
package aggro.pixlplus.common.network.packet;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.ItemBag;

import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleControllerBase;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.BagPacket;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.util.helpers.ReflectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.items.IItemHandler;

//a class that is a copy (similar) to pixelmon's bag packet, but that handles usage of pokebag
public class PixlplusBagPacketHandler extends BagPacket.Handler
{
	@Override
	public void onSyncMessage(BagPacket message, MessageContext ctx) {
		ctx.getServerHandler().field_147369_b.func_71053_j();
		// Both branches call bagPacket, so fromPokemon makes no difference here.
		if(message.fromPokemon) {
			bagPacket(message, ctx);
		}
		else {
			bagPacket(message, ctx);
		}
	}

	public void bagPacket(BagPacket message, MessageContext ctx) {
		// sitrusBerry's id is only a starting value. Every path that reaches setUseItem has first
		// replaced it with the found item's id.
		int stackid = Item.func_150891_b(PixelmonItemsHeld.sitrusBerry);
		InventoryPlayer inventory = ctx.getServerHandler().field_147369_b.field_71071_by;
		List<ItemStack> maininv = new ArrayList<>();
		maininv.addAll(inventory.field_70462_a);
		maininv.addAll(inventory.field_70460_b);
		maininv.addAll(inventory.field_184439_c);
		//checks each slot in players inventory for presence of the bag item
		if(maininv.stream().anyMatch(item -> item.func_77973_b() instanceof ItemBag)) {
			// Any stack with the capability qualifies, not necessarily the ItemBag matched above,
			// and findAny favours none when several do. Emptiness is tested by reference against
			// the shared empty stack.
			ItemStack pokebag = maininv.stream().filter(i -> i.getCapability(PokeBagProvider.POKEBAG, null) != null && i.getCapability(PokeBagProvider.POKEBAG, null) instanceof IPokeBag).findAny().orElse(ItemStack.field_190927_a);
			if(pokebag != ItemStack.field_190927_a) {
				IPokeBag bag = pokebag.getCapability(PokeBagProvider.POKEBAG, null);
				// Items match by numeric id alone, so two stacks of the same item with different
				// data are treated the same. The private field is read again for each stack
				// examined.
				ItemStack indexeditem = bag.getAllStacks().stream().filter(item -> Item.func_150891_b(item.func_77973_b()) == (int) ReflectionHelper.getPrivateValue(BagPacket.class, message, "itemIndex")).findAny().orElse(ItemStack.field_190927_a);
				if(indexeditem == ItemStack.field_190927_a && ItemBag.getBagItems(pokebag) != null) {
					indexeditem = ItemBag.getBagItems(pokebag).stream().filter(item -> Item.func_150891_b(item.func_77973_b()) == (int) ReflectionHelper.getPrivateValue(BagPacket.class, message, "itemIndex")).findAny().orElse(ItemStack.field_190927_a);
				}
				if(indexeditem != ItemStack.field_190927_a) {
					stackid = Item.func_150891_b(indexeditem.func_77973_b());
				}
				else {
					System.out.println("item" + Item.func_150899_d((int) ReflectionHelper.getPrivateValue(BagPacket.class, message, "itemIndex")) + "in bag not found! resorting to regular handling of bag packet");
					super.onSyncMessage(message, ctx);
					return;
				}
			}
			else {
				super.onSyncMessage(message, ctx);
				return;
			}
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// A missing battle only produces a chat message, and a battle that is not waiting gets
			// nothing.
			BattleControllerBase bc = BattleRegistry.getBattle((Integer) ReflectionHelper.getPrivateValue(BagPacket.class, message, "battleIndex"));
            if(bc == null) {
            	ChatHandler.sendChat(player, "bagpacket.battlenotfound");
            }
            else if(bc.isWaiting()) {
            	int addinfo = (int)ReflectionHelper.getPrivateValue(BagPacket.class, message, "additionalInfo");
            	// The battle gets a new stack built from the id rather than the bag's own stack,
            	// so this method takes nothing out of the bag.
            	bc.setUseItem((UUID) ReflectionHelper.getPrivateValue(BagPacket.class, message, "pokemonUUID"), player, new ItemStack(Item.func_150899_d(stackid)), addinfo);
            }
		}
		else
		{
			super.onSyncMessage(message, ctx);
		}
	}
}
