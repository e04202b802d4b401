package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft's InventoryPlayer: 36 main slots (hotbar first), 4 armor, 1 offhand, and the stack on the cursor. */
public class InventoryPlayer implements IInventory {
    public final List<ItemStack> field_70462_a = empty(36);
    public final List<ItemStack> field_70460_b = empty(4);
    public final List<ItemStack> field_184439_c = empty(1);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack held = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

    private static List<ItemStack> empty(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
        return Arrays.asList(stacks);
    }

    private List<ItemStack> listFor(int index) {
        return index < 36 ? field_70462_a : index < 40 ? field_70460_b : field_184439_c;
    }

    private static int offset(int index) { return index < 36 ? index : index < 40 ? index - 36 : index - 40; }

    public int func_70302_i_() { return 41; }

    public ItemStack func_70301_a(int index) { return index >= 0 && index < 41 ? listFor(index).get(offset(index)) : ItemStack.field_190927_a; }

    /**
     * An index outside 0 to 40 throws here; Minecraft ignores it.
     */
    public void func_70299_a(int index, ItemStack stack) { listFor(index).set(offset(index), stack); }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    public ItemStack func_70445_o() { return held; }

    public void func_70437_b(ItemStack stack) { held = stack; }

    private static boolean sameExact(ItemStack a, ItemStack b) { return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b); }

    public int func_184429_b(ItemStack stack) {
        for (int i = 0; i < 36; i++) if (!field_70462_a.get(i).func_190926_b() && sameExact(stack, field_70462_a.get(i))) return i;
        return -1;
    }

    public int func_194014_c(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            ItemStack s = field_70462_a.get(i);
            // Skips only renamed stacks; Minecraft also skips damaged and enchanted ones.
            if (!s.func_190926_b() && sameExact(stack, s) && !s.func_82837_s()) return i;
        }
        return -1;
    }

    /** Merges into matching stacks, then fills empty slots; returns whether anything went in. */
    public boolean func_70441_a(ItemStack stack) {
        int before = stack.func_190916_E();
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
                ItemStack s = field_70462_a.get(i);
                if (pass == 0 && !s.func_190926_b() && sameExact(s, stack)) {
                    int amount = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                    s.func_190917_f(amount);
                    stack.func_190918_g(amount);
                } else if (pass == 1 && s.func_190926_b()) {
                    // Moves the whole remainder into one empty slot; Minecraft caps each slot at
                    // the stack's maximum size.
                    field_70462_a.set(i, stack.func_77979_a(stack.func_190916_E()));
                }
            }
        }
        return stack.func_190916_E() < before;
    }
}
