/*
 * Hooks GUI mouse input and item pickup to tie bag items into normal play. In the bag screen, a
 * right-click on a filled slot marks that slot as the item to use, provided the container's flags
 * allow it. In the player inventory screen, a right-click on an ItemBag asks the server to open
 * that bag at the MISC section. On pickup, an item already present in a carried bag is moved into
 * that bag, and the pickup is reported as allowed once the ground stack is used up.
 */
package aggro.pixlplus.events;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.common.network.packet.OpenBagInvMessage;
import aggro.pixlplus.common.network.packet.PixlplusPacketHandler;
import aggro.pixlplus.containers.PokeBagContainer;
import aggro.pixlplus.gui.PokeBagGui;
import aggro.pixlplus.items.ItemBag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Class handling events
 */
public class EventHandler {


    public EventHandler(){super();}

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event){
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onKeyInput(GuiScreenEvent.KeyboardInputEvent event){


    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onMouseInput(GuiScreenEvent.MouseInputEvent.Pre event){
        // Reacts only to the press of mouse button 1; releases and other buttons pass through
        // untouched.
        if(Mouse.getEventButton()==1&& Mouse.getEventButtonState()) {
            if(event.getGui() instanceof PokeBagGui) {
                PokeBagGui pgui = (PokeBagGui) event.getGui();
                PokeBagContainer con = (PokeBagContainer) pgui.field_147002_h;
                Slot slot = pgui.getSlotUnderMouse();
                // The slot must hold a non-empty stack and con.canUseItem must be true. Selection
                // also needs either an earlier choice or a non-negative chosenID.
                if (slot != null && slot.func_75216_d() && !slot.func_75211_c().func_190926_b() && con.canUseItem && (con.ischosen || con.chosenID >= 0)) {
                    pgui.ischoose = true;
                    pgui.useSlot = slot;
                    con.ischosen = true;
                    // The container's chosenID is overwritten with the GUI's current chosen value,
                    // so the container follows the screen's selection.
                    con.chosenID = pgui.chosen;
                    // Cancelling stops the screen's own right-click handling from also acting on
                    // this slot.
                    event.setCanceled(true);
                }
            }
            if(event.getGui() instanceof GuiInventory){
                GuiInventory gui = (GuiInventory)event.getGui();
                Slot slot = gui.getSlotUnderMouse();
                if(slot !=null && slot.func_75216_d()) {
                    ItemStack stack = slot.func_75211_c();
                    if(stack.func_77973_b() instanceof ItemBag) {
                        // The slot's own index is sent, so the server locates the bag by inventory
                        // position and opens it at MISC.
                        PixlplusPacketHandler.INSTANCE.sendToServer(new OpenBagInvMessage(slot.getSlotIndex(), IPokeBag.PokeBagSection.MISC));
                        event.setCanceled(true);
                    }
                }
            }


        }

    }

    @SubscribeEvent
    public void onItemPickup(EntityItemPickupEvent event){
        EntityPlayer player = event.getEntityPlayer();
            if (player != null) {
                ItemStack stack = event.getItem().func_92059_d();
                InventoryPlayer inventory = player.field_71071_by;
                List<ItemStack> maininv = new ArrayList<>();
                maininv.addAll(inventory.field_70462_a);
                maininv.addAll(inventory.field_70460_b);
                maininv.addAll(inventory.field_184439_c);
                if (maininv.stream().anyMatch(item -> item.func_77973_b() instanceof ItemBag)) {
                    // Only a bag that is also contained in the player's field_70460_b list is
                    // used, even though the check above accepts an ItemBag in any of the three
                    // lists.
                    ItemStack pokebag = maininv.stream().filter(i -> player.field_71071_by.field_70460_b.contains(i) && i.getCapability(PokeBagProvider.POKEBAG, null) != null && i.getCapability(PokeBagProvider.POKEBAG, null) instanceof IPokeBag).findAny().orElse(ItemStack.field_190927_a);
                    if (pokebag != ItemStack.field_190927_a) {
                        IPokeBag bag = pokebag.getCapability(PokeBagProvider.POKEBAG, null);
                        // Matches by the same Item object, so a pickup is routed into the bag only
                        // when the bag already holds that item type, first in getAllStacks, then
                        // in getBagItems.
                        ItemStack pickupitem = bag.getAllStacks().stream().filter(item -> item.func_77973_b() == stack.func_77973_b()).findAny().orElse(ItemStack.field_190927_a);
                        if (pickupitem == ItemStack.field_190927_a && ItemBag.getBagItems(pokebag) != null)
                            pickupitem = ItemBag.getBagItems(pokebag).stream().filter(item -> item.func_77973_b() == stack.func_77973_b()).findAny().orElse(ItemStack.field_190927_a);
                        if (pickupitem != ItemStack.field_190927_a) {
                            // The ground stack takes the count of the stack that putItem returns.
                            // For example, if 10 are picked up and putItem hands back a stack of
                            // 3, then 3 stay on the ground entity.
                            stack.func_190920_e(bag.putItem(stack).func_190916_E());
                            ItemBag.setBagTag(pokebag, bag);
                            // The two sounds are played only when the world is not the client
                            // copy, so a pickup processed on both sides plays them once.
                            if (!player.field_70170_p.field_72995_K) {
                                player.field_70170_p.func_184148_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.3f, 0.7f);
                                player.field_70170_p.func_184148_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187728_s, SoundCategory.PLAYERS, 0.4f, 0.7f);
                            }
                            // ALLOW is set only when nothing is left on the ground entity; a
                            // partial transfer leaves the event result unchanged.
                            if(event.getItem().func_92059_d().func_190926_b())
                                event.setResult(Event.Result.ALLOW);
                        }
                    }
                }
            }
        }

}
