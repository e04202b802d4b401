package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/** Stand-in for Minecraft's Item with Forge's additions: the item registry (names, numeric ids) and the members the mod calls or overrides. */
public class Item {
    private static final List<Item> BY_ID = new ArrayList<>();
    private static final Map<String, Item> BY_NAME = new HashMap<>();
    public static final Item AIR = register(new Item().setRegistryName("minecraft", "air"));

    private ResourceLocation registryName;
    private String unlocalizedName = "null";
    protected int field_77777_bU = 64;
    private int maxDamage;
    public CreativeTabs tab;

    /** Gives the item the next numeric id under its registry name. */
    public static Item register(Item item) {
        if (BY_NAME.containsKey(item.registryName.toString())) throw new IllegalStateException("Duplicate item " + item.registryName);
        BY_ID.add(item);
        BY_NAME.put(item.registryName.toString(), item);
        return item;
    }

    public static List<Item> registered() { return BY_ID; }

    public static int func_150891_b(Item item) { return item == null ? 0 : Math.max(0, BY_ID.indexOf(item)); }

    public static Item func_150899_d(int id) { return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null; }

    /**
     * Names only; Minecraft also accepts a numeric id string.
     */
    public static Item func_111206_d(String name) { return BY_NAME.get(new ResourceLocation(name).toString()); }

    public Item setRegistryName(String domain, String path) {
        registryName = new ResourceLocation(domain, path);
        return this;
    }

    public ResourceLocation getRegistryName() { return registryName; }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }

    public String func_77658_a() { return "item." + unlocalizedName; }

    /**
     * Translates the item-wide name; Minecraft uses the per-stack unlocalized name.
     */
    public String func_77653_i(ItemStack stack) { return I18n.func_135052_a(func_77658_a() + ".name").trim(); }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) { return null; }

    @Nullable
    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }

    /**
     * Always false; Forge compares the slot with the one the stack belongs in.
     */
    public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot slot, Entity entity) { return false; }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) { return null; }

    @Nullable
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) { return null; }

    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    /**
     * Gives 0 for an item without max damage, where Minecraft divides anyway.
     */
    public double getDurabilityForDisplay(ItemStack stack) { return maxDamage == 0 ? 0 : (double) stack.func_77952_i() / maxDamage; }

    /**
     * Checks damage alone; Minecraft also requires the item to be damageable.
     */
    public boolean showDurabilityBar(ItemStack stack) { return stack.func_77952_i() > 0; }

    public int getRGBDurabilityForDisplay(ItemStack stack) {
        return MathHelper.func_181758_c(Math.max(0.0F, (float) (1.0 - getDurabilityForDisplay(stack))) / 3.0F, 1.0F, 1.0F);
    }

    public String toString() { return String.valueOf(registryName); }
}
