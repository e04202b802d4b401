/*
 * Item storage behind the bag capability: an ItemStackHandler whose slot count can change, with
 * helpers that adjust counts and merge stacks into free or matching slots. setBagSize rebuilds the
 * slot list and copies the old stacks back. changeStackCount, changeItemTypeCount and putItem each
 * edit a copy of a stack and write it back with setStackInSlot. Serialization is left to
 * ItemStackHandler.
 */
package aggro.pixlplus.capabilities;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.util.PixlplusBagHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Tuple;
import net.minecraftforge.items.ItemStackHandler;

public class PokeBagCapability extends ItemStackHandler implements IPokeBag {
    public int size = PixlplusBagHelper.MAX_SIZE;
    public Map<PokeBagSection, Tuple<Integer, Integer>> sectionSizes = new HashMap<PokeBagSection, Tuple<Integer, Integer>>();

    public PokeBagCapability()
    {
        super(PixlplusBagHelper.MAX_SIZE);
        // The field initialiser has already set size to MAX_SIZE at this point, so this call
        // forces a rebuild to that size.
        this.setBagSize(size, true);
        int index = 0;
        // Each section gets the pair (index after adding 27, 27), giving TMHM (27, 27), POKEBALL
        // (54, 27), HEAL (81, 27) and BATTLE (108, 27).
        int sz = 27;
        sectionSizes.put(PokeBagSection.TMHM, new Tuple<Integer, Integer>(index += sz, sz));
        sectionSizes.put(PokeBagSection.POKEBALL, new Tuple<Integer, Integer>(index += sz, sz));
        sectionSizes.put(PokeBagSection.HEAL, new Tuple<Integer, Integer>(index += sz, sz));
        sectionSizes.put(PokeBagSection.BATTLE, new Tuple<Integer, Integer>(index += sz, sz));
    }

    @Override
    protected void onContentsChanged(int slot)
    {
        super.onContentsChanged(slot);
    }

    @Override
    public NBTTagCompound serializeNBT()
    {
        return super.serializeNBT();
    }

    public void turnTag(NBTTagCompound tag)
    {
        tag.func_179237_a(this.serializeNBT());
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt)
    {
        super.deserializeNBT(nbt);
    }

    @Override
    public boolean setBagSize(int size, boolean force)
    {
        List<ItemStack> oldstacks = new ArrayList<ItemStack>();
        // Without force the bag is not grown past its current slot count.
        if(size > this.getSlots() && !force) return false;

        // The stacks are saved before setSize because the slots are rebuilt, and the loop below
        // puts the saved stacks back starting at slot 0.
        oldstacks.addAll(this.getAllStacks());
        this.setSize(size);

        // Only min(old count, new size) stacks are restored: shrinking from 100 slots to 80 puts
        // back the first 80, and the later ones are not carried over.
        int amt = oldstacks.size() > size ? size : oldstacks.size();

        for(int i = 0; i < amt; i++)
        {
            this.setStackInSlot(i, oldstacks.get(i));
        }

        this.size = size;

        return true;
    }

    @Override
    public int getBagSize()
    {
        return this.size;
    }

    @Override
    public void changeStackCount(int slot, int amount) {
        // A zero amount leaves the slot alone. Otherwise a copy is grown by a positive amount, or
        // shrunk by the size of a negative one, and then written back.
        if (amount != 0) {
            ItemStack stack = this.getStackInSlot(slot).func_77946_l();

            if (amount > 0) {
                stack.func_190917_f(amount);
            } else if (amount < 0) {
                stack.func_190918_g(-amount);
            }

            this.setStackInSlot(slot, stack);
        }
    }

    @Override
    public void changeItemTypeCount(Item item, int count)
    {
        if(count == 0) return;

        ItemStack stack = ItemStack.field_190927_a;
        int slot = -1;
        // The scan does not stop at the first match, so when several slots hold the item, the last
        // one is adjusted.
        for(int i = 0; i < getSlots(); i++)
        {
            if(getStackInSlot(i) == null) continue;
            if(getStackInSlot(i).func_77973_b() == item) {
                stack = getStackInSlot(i).func_77946_l();
                slot = i;
            }
        }

        if(!stack.func_190926_b()) {
            if (count > 0) {
                stack.func_190917_f(count);
            } else if (count < 0 && stack.func_190916_E() > 0) {
                stack.func_190918_g(-count);
            }

            this.setStackInSlot(slot, stack);
        } else if(count > 0) {
            ItemStack grow = new ItemStack(item, count);
            this.putItem(grow);
        }

    }

    @Override
    public ItemStack putItem(ItemStack stack)
    {
        // The caller's stack is never modified; remaining holds whatever is still left to place.
        ItemStack remaining = stack.func_77946_l();
        for(int i = 0; i < getSlots(); i++)
        {
            if(getStackInSlot(i) == null) continue;
            // A slot matches if empty, or the same item with equal NBT.
            if(getStackInSlot(i).func_190926_b() || (getStackInSlot(i).func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(getStackInSlot(i), stack))) {
                int extra = 0;
                if(!getStackInSlot(i).func_190926_b())
                {
                    ItemStack nstack = getStackInSlot(i).func_77946_l();
                    // Overflow past the stack limit: with a limit of 64, 50 in the slot and 20
                    // remaining, extra is 20+50-64 = 6 and the slot is capped at min(70, 64) = 64.
                    extra = remaining.func_190916_E() + nstack.func_190916_E() - remaining.func_77973_b().getItemStackLimit(nstack);
                    nstack.func_190920_e(Math.min(remaining.func_190916_E() + nstack.func_190916_E(), remaining.func_77973_b().getItemStackLimit(nstack)));
                    this.setStackInSlot(i, nstack);
                }
                else
                {
                    ItemStack nstack = remaining.func_77946_l();
                    nstack.func_190920_e(remaining.func_190916_E());
                    extra = 0;
                    this.setStackInSlot(i, nstack);
                }

                if(extra > 0)
                {
                    // The leftover is rebuilt from the caller's stack with the overflow count, and
                    // the scan goes on. If no slot takes it, that leftover is returned, or the
                    // whole copy if nothing matched.
                    remaining = stack.func_77946_l();
                    remaining.func_190920_e(extra);
                }
                else
                {
                    remaining = ItemStack.field_190927_a;
                    break;
                }
            }
        }

        return remaining;
    }
}
