package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.Slot;

/** Stand-in for Forge's SlotItemHandler: a container slot over one slot of an IItemHandler. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    public ItemStack func_75211_c() { return itemHandler.getStackInSlot(getSlotIndex()); }

    public void func_75215_d(ItemStack stack) {
        ((ItemStackHandler) itemHandler).setStackInSlot(getSlotIndex(), stack);
        func_75218_e();
    }

    public void func_75218_e() {
    }

    /** Asks the handler as if the slot were empty, as Forge does. */
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        // This needs an ItemStackHandler and swaps its array directly, skipping onContentsChanged;
        // Forge uses setStackInSlot and accepts any handler.
        ItemStack[] stacks = ((ItemStackHandler) itemHandler).stacks;
        ItemStack current = stacks[getSlotIndex()];
        stacks[getSlotIndex()] = ItemStack.field_190927_a;
        boolean fits = itemHandler.insertItem(getSlotIndex(), stack, true).func_190916_E() < stack.func_190916_E();
        stacks[getSlotIndex()] = current;
        return fits;
    }

    public int func_75219_a() { return itemHandler.getSlotLimit(getSlotIndex()); }

    public boolean func_82869_a(EntityPlayer player) { return !itemHandler.extractItem(getSlotIndex(), 1, true).func_190926_b(); }

    public ItemStack func_75209_a(int amount) { return itemHandler.extractItem(getSlotIndex(), amount, false); }
}
