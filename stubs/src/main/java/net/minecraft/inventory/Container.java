package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's Container: slots and vanilla's PICKUP, QUICK_MOVE and SWAP clicks with mergeItemStack. */
public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int id) { return field_75151_b.get(id); }

    /**
     * Empty here; Minecraft compares every slot with its last copy and sends changes to listeners.
     */
    public void func_75142_b() {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

    public boolean func_94530_a(ItemStack stack, Slot slot) { return true; }

    public boolean func_94531_b(Slot slot) { return true; }

    /**
     * Discards the cursor stack; Minecraft drops it into the world first.
     */
    public void func_75134_a(EntityPlayer player) { player.field_71071_by.func_70437_b(ItemStack.field_190927_a); }

    private static boolean stackable(ItemStack a, ItemStack b) {
        return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
    }

    public ItemStack func_184996_a(int slotId, int button, ClickType type, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        // Negative ids return empty; Minecraft treats -999 as a click outside that drops the
        // cursor stack.
        if (slotId < 0 || slotId >= field_75151_b.size()) return result;
        Slot slot = field_75151_b.get(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inv.func_70445_o();
        // THROW, CLONE, QUICK_CRAFT and PICKUP_ALL do nothing here, unlike Minecraft.
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.func_82869_a(player)) return result;
            for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId))
                result = moved.func_77946_l();
        } else if (type == ClickType.PICKUP && (button == 0 || button == 1)) {
            if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
            if (inSlot.func_190926_b()) {
                if (!held.func_190926_b() && slot.func_75214_a(held))
                    slot.func_75215_d(held.func_77979_a(Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held))));
            } else if (slot.func_82869_a(player)) {
                if (held.func_190926_b()) {
                    int amount = button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                    inv.func_70437_b(slot.func_75209_a(amount));
                    if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inv.func_70445_o());
                } else if (slot.func_75214_a(held)) {
                    if (stackable(inSlot, held)) {
                        int amount = Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held) - inSlot.func_190916_E());
                        held.func_190918_g(amount);
                        inSlot.func_190917_f(amount);
                    } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                        slot.func_75215_d(held);
                        inv.func_70437_b(inSlot);
                    }
                } else if (stackable(inSlot, held) && inSlot.func_190916_E() + held.func_190916_E() <= held.func_77976_d()) {
                    held.func_190917_f(inSlot.func_190916_E());
                    slot.func_75209_a(inSlot.func_190916_E());
                    slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, held);
                }
            }
            slot.func_75218_e();
        } else if (type == ClickType.SWAP && button >= 0 && button < 9) {
            ItemStack hotbar = inv.func_70301_a(button);
            if (slot.func_82869_a(player) && (hotbar.func_190926_b() || slot.func_75214_a(hotbar))) {
                slot.func_75215_d(hotbar);
                inv.func_70299_a(button, inSlot);
                if (!inSlot.func_190926_b()) slot.func_190901_a(player, inSlot);
            }
        }
        return result;
    }

    /** Vanilla's merge: fills matching stacks first, then empty slots, in order or reversed. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack target = slot.func_75211_c();
                if (pass == 0 && !target.func_190926_b() && stackable(stack, target)) {
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int amount = Math.min(stack.func_190916_E(), max - target.func_190916_E());
                    if (amount > 0) {
                        stack.func_190918_g(amount);
                        target.func_190917_f(amount);
                        slot.func_75218_e();
                        moved = true;
                    }
                } else if (pass == 1 && target.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
