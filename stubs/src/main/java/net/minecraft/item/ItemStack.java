package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Stand-in for Minecraft's ItemStack with Forge's capabilities: item, count, damage, tag, gathered capabilities, NBT form. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;
    private List<ICapabilityProvider> capabilities;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
        gatherCapabilities();
    }

    /**
     * Unlike Forge, which restores capability state from a ForgeCaps compound, this stub reads
     * only id, Count, Damage and tag, so saved capability state is not restored.
     */
    public ItemStack(NBTTagCompound nbt) {
        item = Item.func_111206_d(nbt.func_74779_i("id"));
        count = nbt.func_74771_c("Count");
        damage = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) tag = nbt.func_74775_l("tag").func_74737_b();
        gatherCapabilities();
    }

    /** As Forge does: the item's own provider, then those added by AttachCapabilitiesEvent. */
    private void gatherCapabilities() {
        if (item == null || item == Item.AIR) return;
        List<ICapabilityProvider> found = new ArrayList<>();
        ICapabilityProvider own = item.initCapabilities(this, null);
        if (own != null) found.add(own);
        AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(ItemStack.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        found.addAll(event.getCapabilities().values());
        capabilities = found;
    }

    public Item func_77973_b() { return func_190926_b() ? Item.AIR : item; }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Item.AIR || count <= 0; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int amount) { count += amount; }

    public void func_190918_g(int amount) { count -= amount; }

    public int func_77952_i() { return damage; }

    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    /** Keeps the tag and, as Forge does, the capabilities' state. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        for (int i = 0; capabilities != null && i < capabilities.size(); i++) {
            if (capabilities.get(i) instanceof INBTSerializable)
                ((INBTSerializable) copy.capabilities.get(i)).deserializeNBT(((INBTSerializable) capabilities.get(i)).serializeNBT());
        }
        return copy;
    }

    public boolean func_77942_o() { return !func_190926_b() && tag != null; }

    public NBTTagCompound func_77978_p() { return tag; }

    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public boolean func_82837_s() { return tag != null && tag.func_74775_l("display").func_150297_b("Name", 8); }

    public String func_82833_r() { return func_82837_s() ? tag.func_74775_l("display").func_74779_i("Name") : func_77973_b().func_77653_i(this); }

    /**
     * Writes no ForgeCaps compound, unlike Forge, so capability state is lost on the way through
     * NBT.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) damage);
        if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
        return nbt;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return getCapability(capability, facing) != null; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capabilities == null || func_190926_b()) return null;
        for (ICapabilityProvider provider : capabilities) {
            T found = provider.getCapability(capability, facing);
            if (found != null) return found;
        }
        return null;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.damage == b.damage;
    }

    /**
     * Compares tags only; Forge also requires compatible capabilities, and answers false when just
     * one stack is empty.
     */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.func_190926_b() && b.func_190926_b() || Objects.equals(a.tag, b.tag);
    }

    public String toString() { return count + "x" + func_77973_b(); }
}
