/*
 * Consumes one matching item from a carried bag when a battle item-use packet reaches the server,
 * replacing the inherited handling, which this override does not call. The player's three
 * inventory lists are merged into one list and searched for a stack with the POKEBAG capability.
 * Inside that bag, the item whose numeric id equals message.itemID is looked up first in
 * getAllStacks and then in getBagItems. The owning slot is replaced with a copy reduced by one,
 * and ItemBag.setBagTag writes the bag back into its stack.
 */
package aggro.pixlplus.common.network.packet;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.ItemBag;

import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.UseItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class PixlplusUseItemPacketHandler extends UseItem.Handler{

    public PixlplusUseItemPacketHandler(){super();}

    @Override
    public IMessage onMessage(UseItem message, MessageContext ctx) {
        // Only a server-side net handler gets through; on any other side the method just returns
        // null.
        if(ctx.netHandler instanceof NetHandlerPlayServer) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The inventory work is passed as a lambda to func_152344_a on the player's world
            // rather than run inline on the receiving thread.
            player.func_71121_q().func_152344_a(() -> {
                InventoryPlayer inventory = player.field_71071_by;
                List<ItemStack> maininv = new ArrayList<>();
                maininv.addAll(inventory.field_70462_a);
                maininv.addAll(inventory.field_70460_b);
                maininv.addAll(inventory.field_184439_c);
                if (maininv.stream().anyMatch(item -> item.func_77973_b() instanceof ItemBag)) {
                    // Any stack with the POKEBAG capability qualifies, not only the ItemBag found
                    // above; with two such bags, findAny does not fix which one is used.
                    ItemStack pokebag = maininv.stream().filter(i -> i.getCapability(PokeBagProvider.POKEBAG, null) != null && i.getCapability(PokeBagProvider.POKEBAG, null) instanceof IPokeBag).findAny().orElse(ItemStack.field_190927_a);
                    if (pokebag != ItemStack.field_190927_a) {
                        IPokeBag bag = pokebag.getCapability(PokeBagProvider.POKEBAG, null);
                        // Items are matched by numeric item id, so every stack of that item type
                        // counts as a match regardless of its count or tag.
                        ItemStack indexeditem = bag.getAllStacks().stream().filter(item -> Item.func_150891_b(item.func_77973_b()) == message.itemID).findAny().orElse(ItemStack.field_190927_a);
                        if (indexeditem == ItemStack.field_190927_a && ItemBag.getBagItems(pokebag) != null) {
                            indexeditem = ItemBag.getBagItems(pokebag).stream().filter(item -> Item.func_150891_b(item.func_77973_b()) == message.itemID).findAny().orElse(ItemStack.field_190927_a);
                        }
                        // The change is made only when the bag is also an
                        // ItemStackHandler-compatible IItemHandler and the match sits in
                        // getAllStacks. A match found only through getBagItems has no index there
                        // and goes to the else branch.
                        if (indexeditem != ItemStack.field_190927_a && bag instanceof IItemHandler && bag.getAllStacks().indexOf(indexeditem) != -1) {
                            // The slot gets a new stack rather than an edited one, e.g. a stored
                            // stack of 5 is replaced by a copy of 4.
                            ItemStack newindexeditem = indexeditem.func_77946_l();
                            newindexeditem.func_190918_g(1);
                            ((ItemStackHandler)bag).setStackInSlot(bag.getAllStacks().indexOf(indexeditem), newindexeditem);
                            ItemBag.setBagTag(pokebag, bag);
                        } else {
                            System.out.println("item to remove not found!");
                        }
                    }
                }
            });
        }

        // Returning null sends no reply packet.
        return null;
    }
}
