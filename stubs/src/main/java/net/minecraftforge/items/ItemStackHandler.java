package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.INBTSerializable;

/** Stand-in for Forge's ItemStackHandler: slots of stacks, insert and extract with limits, saved as `Items` entries with `Slot` and `Size`. */
public class ItemStackHandler implements IItemHandler, INBTSerializable<NBTTagCompound> {
    /**
     * A plain array here; Forge's field is a NonNullList, so subclasses using list methods differ.
     */
    protected ItemStack[] stacks;

    /**
     * This stub has only this constructor; Forge also has a no-argument one giving one slot.
     */
    public ItemStackHandler(int size) { setSize(size); }

    public void setSize(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public int getSlots() { return stacks.length; }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    public int getSlotLimit(int slot) { return 64; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack existing = stacks[slot];
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            if (!ItemStack.func_179545_c(stack, existing) || !ItemStack.func_77970_a(stack, existing)) return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) {
                // This stub always stores a copy; Forge stores the caller's own stack when all of
                // it fits.
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(moved);
                stacks[slot] = put;
            } else {
                existing.func_190917_f(moved);
            }
            onContentsChanged(slot);
        }
        if (moved == stack.func_190916_E()) return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved);
        return rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        if (amount == 0 || existing.func_190926_b()) return ItemStack.field_190927_a;
        int taken = Math.min(amount, Math.min(existing.func_190916_E(), existing.func_77976_d()));
        ItemStack out = existing.func_77946_l();
        out.func_190920_e(taken);
        if (!simulate) {
            if (taken == existing.func_190916_E()) stacks[slot] = ItemStack.field_190927_a;
            else existing.func_190918_g(taken);
            onContentsChanged(slot);
        }
        return out;
    }

    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].func_190926_b()) continue;
            NBTTagCompound item = new NBTTagCompound();
            item.func_74768_a("Slot", i);
            items.func_74742_a(stacks[i].func_77955_b(item));
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        nbt.func_74768_a("Size", stacks.length);
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : stacks.length);
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.length) stacks[slot] = new ItemStack(item);
        }
        onLoad();
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}
