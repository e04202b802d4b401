/*
 * Gives a bag capability default queries over its slots: every stack, slot indices or stacks by
 * Pixelmon BagSection or by the bag's own PokeBagSection grouping, and a stack by item. Most
 * defaults work only when the implementing object is also an IItemHandler, walking slots 0 to
 * getSlots()-1 into a new list, and otherwise return an empty list. Section matching goes through
 * PixlplusBagHelper, and getSlotsForPokeBagSection is built from the other slot queries, so
 * changing their filters changes its result too.
 */
package aggro.pixlplus.capabilities.interfaces;

import aggro.pixlplus.util.PixlplusBagHelper;

import com.pixelmonmod.pixelmon.enums.battle.BagSection;
import com.pixelmonmod.pixelmon.items.ItemTechnicalMove;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public interface IPokeBag
{

    public boolean setBagSize(int size, boolean force);
    public int getBagSize();
    public void changeStackCount(int slot, int amount);
    public void changeItemTypeCount(Item item, int amount);

    public ItemStack putItem(ItemStack stack);

    /**
     * getBattleStacksForBagSection filters this list, so overriding only this method narrows what
     * battles see; by default it is the full getAllStacks list.
     */
    public default List<ItemStack> getBattleStacks()
    {
        return this.getAllStacks();
    }
    /**
     * Copies each slot's stack in slot order, empty slots included, so index i of the result is
     * slot i.
     */
    public default List<ItemStack> getAllStacks()
    {
        if (this instanceof IItemHandler)
        {
            IItemHandler handler = (IItemHandler) this;
            List<ItemStack> stacks = new ArrayList<>();
            for (int i = 0; i < handler.getSlots(); i++)
            {
                stacks.add(handler.getStackInSlot(i));
            }
            return stacks;
        }
        return new ArrayList<>();
    }

    /**
     * Gives, in ascending order, the indices of slots whose stack has func_190926_b() false.
     */
    public default List<Integer> getNonEmptySlots() {
        if (this instanceof IItemHandler)
        {
            IItemHandler handler = (IItemHandler) this;
            List<Integer> stacks = new ArrayList<>();
            for (int i = 0; i < handler.getSlots(); i++)
            {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.func_190926_b())
                {
                    stacks.add(i);
                }
            }
            return stacks;
        }
        return new ArrayList<>();
    }
    /**
     * Keeps slots whose item PixlplusBagHelper maps to the section and whose stack has
     * func_190926_b() false. A null section matches every slot, empty ones included: with three
     * slots the result is [0, 1, 2].
     */
    public default List<Integer> getSlotsForBagSection(BagSection section)
    {
        if (this instanceof IItemHandler)
        {
            IItemHandler handler = (IItemHandler) this;
            List<Integer> stacks = new ArrayList<>();
            for (int i = 0; i < handler.getSlots(); i++)
            {
                ItemStack stack = handler.getStackInSlot(i);
                Item item = stack.func_77973_b();
                if ((PixlplusBagHelper.getBagSection(item) == section && !stack.func_190926_b()) || section == null)
                {
                    stacks.add(i);
                }
            }
            return stacks;
        }
        return new ArrayList<>();
    }
    /**
     * POKEBALL, BATTLE and HEAL reuse getSlotsForBagSection, TMHM uses getSlotsForTMHM, and MISC
     * asks PixlplusBagHelper per stack; ALL has no case and yields an empty list.
     */
    public default List<Integer> getSlotsForPokeBagSection(PokeBagSection section)
    {
        if (this instanceof IItemHandler)
        {
            IItemHandler handler = (IItemHandler) this;
            List<Integer> stacks = new ArrayList<>();
            switch (section)
            {
                case POKEBALL:
                {
                    stacks.addAll(this.getSlotsForBagSection(BagSection.Pokeballs));
                    break;
                }
                case TMHM:
                {
                    stacks.addAll(this.getSlotsForTMHM());
                    break;
                }
                case BATTLE:
                {
                    stacks.addAll(this.getSlotsForBagSection(BagSection.BattleItems));
                    break;
                }
                // Status-restore slots come first, then HP slots, so the result is not in one
                // ascending slot order.
                case HEAL:
                {
                    stacks.addAll(this.getSlotsForBagSection(BagSection.StatusRestore));
                    stacks.addAll(this.getSlotsForBagSection(BagSection.HP));
                    break;
                }
                case MISC:
                {
                    for (int i = 0; i < handler.getSlots(); i++)
                    {
                        ItemStack stack = handler.getStackInSlot(i);
                        if (PixlplusBagHelper.getPokeBagSection(stack) == PokeBagSection.MISC && !stack.func_190926_b())
                        {
                            stacks.add(i);
                        }
                    }
                    break;
                }
            }
            return stacks;
        }
        return new ArrayList<>();
    }
    /**
     * Matches by ItemTechnicalMove type rather than through PixlplusBagHelper.
     */
    public default List<Integer> getSlotsForTMHM() {
        if (this instanceof IItemHandler)
        {
            IItemHandler handler = (IItemHandler) this;
            List<Integer> stacks = new ArrayList<>();
            for (int i = 0; i < handler.getSlots(); i++)
            {
                ItemStack stack = handler.getStackInSlot(i);
                Item item = stack.func_77973_b();
                if (item instanceof ItemTechnicalMove && !stack.func_190926_b())
                {
                    stacks.add(i);
                }
            }
            return stacks;
        }
        return new ArrayList<>();
    }
    /**
     * Returns stacks rather than indices, taken from getBattleStacks so any override of it applies
     * here.
     */
    public default List<ItemStack> getBattleStacksForBagSection(BagSection section) {
        List<ItemStack> itemStacks = this.getBattleStacks();
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < itemStacks.size(); i++)
        {
            ItemStack stack = itemStacks.get(i);
            Item item = stack.func_77973_b();
            if (PixlplusBagHelper.getBagSection(item) == section && !stack.func_190926_b())
            {
                stacks.add(stack);
            }
        }
        return stacks;
    }

    public default List<ItemStack> getStacksForBagSection(BagSection section) {
        if (this instanceof ItemStackHandler)
        {
            ItemStackHandler handler = (ItemStackHandler) this;
            List<ItemStack> stacks = new ArrayList<>();
            for (int i = 0; i < handler.getSlots(); i++)
            {
                ItemStack stack = handler.getStackInSlot(i);
                Item item = stack.func_77973_b();
                if (PixlplusBagHelper.getBagSection(item) == section && !stack.func_190926_b())
                {
                    stacks.add(stack);
                }
            }
            return stacks;
        }
        if (this instanceof IItemHandler)
        {
            IItemHandler handler = (IItemHandler) this;
            List<ItemStack> stacks = new ArrayList<>();
            for (int i = 0; i < handler.getSlots(); i++)
            {
                ItemStack stack = handler.getStackInSlot(i);
                Item item = stack.func_77973_b();
                if (PixlplusBagHelper.getBagSection(item) == section && !stack.func_190926_b())
                {
                    stacks.add(stack);
                }
            }
            return stacks;
        }
        return new ArrayList<>();
    }
    /**
     * Returns the first stack whose item is the same instance as item, or ItemStack.field_190927_a
     * when none matches or the bag is not an IItemHandler.
     */
    public default ItemStack getStackFromItem(Item item)
    {
        return this.getAllStacks().stream().filter(stack -> stack.func_77973_b() == item).findFirst().orElse(ItemStack.field_190927_a);
    }

    enum PokeBagSection
    {
        ALL,
        POKEBALL,
        TMHM,
        BATTLE,
        HEAL,
        MISC;
    }
}
