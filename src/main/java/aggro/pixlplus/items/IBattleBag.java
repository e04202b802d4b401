/*
 * Declares a way to get battle items out of a bag stack.
 */
package aggro.pixlplus.items;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IBattleBag {
    List<ItemStack> getBattleItems(ItemStack stack);
}
