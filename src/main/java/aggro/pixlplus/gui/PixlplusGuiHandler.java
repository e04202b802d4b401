/*
 * Opens the bag screen for GUI id POKEBAG: the server side builds a PokeBagContainer, and the
 * client side wraps a newly built container in a PokeBagGui. Both sides read the static enterItem,
 * which has to be set before the open request. It is cleared, along with doOpen, each time a
 * container is built. Any other id gives null.
 */
package aggro.pixlplus.gui;

import aggro.pixlplus.containers.PokeBagContainer;
import aggro.pixlplus.util.PixlplusBagHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class PixlplusGuiHandler implements IGuiHandler{
	
	public static boolean doOpen = false;
	
	public static final int POKEBAG = 1;
	
	@Nullable
	public static ItemStack enterItem = null;
	
    @Override
    public Container getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z){
        switch (ID){
            case POKEBAG:
            	int enterslot = -1;
            	if(enterItem != null) {
	            	enterslot = player.field_71071_by.func_184429_b(enterItem);
            	}
            	// The bag stack is the inventory slot found for enterItem when that lookup is
            	// non-negative. Otherwise it is the chest armor stack, but only if that is the
            	// very same instance as enterItem. Failing both, or when enterItem is null, it
            	// comes from PixlplusBagHelper.getUsingBag.
            	final ItemStack bagstack = enterItem != null ? enterslot >= 0 ? player.field_71071_by.func_70301_a(enterslot) : (player.func_184582_a(EntityEquipmentSlot.CHEST) == enterItem ? player.func_184582_a(EntityEquipmentSlot.CHEST) : PixlplusBagHelper.getUsingBag(player)) : PixlplusBagHelper.getUsingBag(player);
            	final PokeBagContainer pbc = new PokeBagContainer(player.field_71071_by, bagstack, player, world);
            	enterItem = null;
            	doOpen = false;
            	return pbc;
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z){
        switch (ID){
	      case POKEBAG:
	      	return new PokeBagGui(getServerGuiElement(ID, player, world, x, y, z), player.field_71071_by);
	    }
	    return null;
    }
}
