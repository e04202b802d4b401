/*
 * Pays for a battle item out of a battle bag when the player has no loose stack of it. On each
 * UseBattleItemEvent with a player owner, the item is eligible unless the user has Embargo; a poke
 * ball stays eligible even then. The player's three inventory lists are merged and checked for a
 * loose stack of the same item. Only when none exists and an IBattleBag is carried is
 * PixlplusBagHelper.getBattleBag asked for the bag. That bag's count for the item is then lowered
 * by one and written back with setBagTag.
 */
package aggro.pixlplus.events;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.IBattleBag;
import aggro.pixlplus.items.ItemBag;
import aggro.pixlplus.util.PixlplusBagHelper;

import com.pixelmonmod.pixelmon.api.events.battles.UseBattleItemEvent;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.items.ItemPokeball;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;

public class PixelmonEventHandler {

    public PixelmonEventHandler(){super();}

    @SubscribeEvent
    public void onItemUsed(UseBattleItemEvent event){
        EntityPlayerMP player = event.user.getPlayerOwner();
        PixelmonWrapper wrapper = event.user;
        ItemStack stack = event.stack;
        Item stackitem = stack.func_77973_b();
        if(player!=null) {
            // Embargo blocks the bag deduction for every item except an ItemPokeball.
            if (!wrapper.hasStatus(StatusType.Embargo)||stackitem instanceof ItemPokeball){
                InventoryPlayer inventory = player.field_71071_by;
                List<ItemStack> maininv = new ArrayList<>();
                maininv.addAll(inventory.field_70462_a);
                maininv.addAll(inventory.field_70460_b);
                maininv.addAll(inventory.field_184439_c);
                ItemStack mainstack = maininv.stream().filter(item -> item.func_77973_b()==stackitem).findFirst().orElse(ItemStack.field_190927_a);
                // A loose stack of the item anywhere in the merged lists skips the bag entirely,
                // so the bag is never charged alongside the inventory.
                if(mainstack==ItemStack.field_190927_a&&maininv.stream().anyMatch(item -> item.func_77973_b() instanceof IBattleBag)) {
                    int stackid = Item.func_150891_b(stackitem);
                    ItemStack pokebag = PixlplusBagHelper.getBattleBag(player);
                    if (pokebag != ItemStack.field_190927_a) {
                        IPokeBag bag = pokebag.getCapability(PokeBagProvider.POKEBAG, null);
                        // The lookup goes by numeric item id, first among the battle stacks. It
                        // falls back to getStackFromItem when no battle stack matches.
                        ItemStack indexeditem = bag.getBattleStacks().stream().filter(item -> Item.func_150891_b(item.func_77973_b()) == stackid).findAny().orElse(ItemStack.field_190927_a);
                        if (indexeditem == ItemStack.field_190927_a) {
                            indexeditem = bag.getStackFromItem(Item.func_150899_d(stackid));
                        }
                        // The whole item type's count drops by one only if the found stack is
                        // among getAllStacks, e.g. 5 potions in the bag become 4.
                        if (bag instanceof IItemHandler && bag.getAllStacks().indexOf(indexeditem) != -1) {
                            bag.changeItemTypeCount(Item.func_150899_d(stackid), -1);
                            ItemBag.setBagTag(pokebag, bag);
                        } else {
                            System.out.println("item to remove not found!");
                        }
                    }
                }
            }
        }
    }



}
