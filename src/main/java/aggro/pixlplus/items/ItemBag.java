/*
 * Makes a bag worn in the chest armour slot, whose contents are kept in the stack's NBT under the
 * BagInfo compound as an Items list of slot-tagged stacks. setBagTag writes that compound from an
 * IPokeBag capability, and getBagTag, getBagItems, the durability bar and the tooltip read it
 * back. Using the item while func_70093_af is false opens the POKEBAG GUI. A custom colour is kept
 * as an int under display.color. getBattleItems asks the stack's IPokeBag capability for its
 * battle stacks.
 */
package aggro.pixlplus.items;

import aggro.pixlplus.Pixlplus;
import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.client.model.BagModel;
import aggro.pixlplus.containers.PokeBagContainer;
import aggro.pixlplus.gui.PixlplusGuiHandler;
import aggro.pixlplus.gui.PokeBagGui;
import aggro.pixlplus.util.PixlplusBagHelper;

import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ItemBag extends ItemArmor implements IBattleBag{
    /**
     * Every bag uses this one texture, whatever the stack or wearer.
     */
    public static String DEFAULT_TEX="pixlplus:textures/models/armor/bag.png";
    public ItemBag(){
        super(ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.CHEST);
        func_77656_e(0);
    }

    /**
     * When the stack already exposes an IPokeBag, two sitrus and two oran berries are offered to
     * slot 0 before the parent's provider is returned; with no capability nothing is inserted.
     */
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt)
    {
        IPokeBag bag = stack.getCapability(PokeBagProvider.POKEBAG, null);
        if(bag!=null) {

            ((IItemHandler)bag).insertItem(0,new ItemStack(PixelmonItemsHeld.sitrusBerry),false);
            ((IItemHandler)bag).insertItem(0,new ItemStack(PixelmonItemsHeld.sitrusBerry),false);
            ((IItemHandler)bag).insertItem(0,new ItemStack(PixelmonItemsHeld.oranBerry),false);
            ((IItemHandler)bag).insertItem(0,new ItemStack(PixelmonItemsHeld.oranBerry),false);

        }
        return super.initCapabilities(stack, nbt);
    }
    // If you need to do stuff in a tick e.g (updating NBT), do that here
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);

    }

    // This is vital part for selecting what armor slot the bag will be in
    @Override
    @Nullable
    /**
     * Can only be worn in the chest slot
     */
    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack)
    {
        // Stacks of this class always report CHEST; other stacks use the parent's slot choice.
        return stack.func_77973_b() instanceof ItemBag ? EntityEquipmentSlot.CHEST : super.getEquipmentSlot(stack);
    }

    @Override
    public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity)
    {
        // The entity and stack are ignored, so only the slot type decides.
        return armorType == EntityEquipmentSlot.CHEST;
    }

    @Override
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
    {
        return DEFAULT_TEX;
    }

    @SideOnly(Side.CLIENT)
    @Override
    @Nullable
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel)
    {
        // A new BagModel is built on each call, so no state is carried between calls.
        BagModel bag = new BagModel(itemStack, entityLiving);
        bag.func_178719_a(false);
        // After func_178719_a(false), these three parts are the ones set with field_78806_j true.
        bag.field_78115_e.field_78806_j = true;
        bag.bagBase.field_78806_j = true;
        bag.bag.field_78806_j = true;
        // These five fields are copied from defaultModel onto the bag model.
        bag.field_78091_s = defaultModel.field_78091_s;
        bag.field_78093_q = defaultModel.field_78093_q;
        bag.field_78117_n = defaultModel.field_78117_n;
        bag.field_187076_m = defaultModel.field_187076_m;
        bag.field_187075_l = defaultModel.field_187075_l;
        return bag;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        // When func_70093_af is true, the parent's use behaviour runs and no GUI is opened.
        if(playerIn.func_70093_af()){
            return super.func_77659_a(worldIn, playerIn, handIn);
        }
        // The POKEBAG GUI id opens the bag screen; the player's position is truncated to whole
        // block coordinates.
        playerIn.openGui(Pixlplus.INSTANCE, PixlplusGuiHandler.POKEBAG, worldIn, (int)playerIn.field_70165_t, (int)playerIn.field_70163_u, (int)playerIn.field_70161_v);

        // SUCCESS is returned with the stack still in that hand, so the stack is not replaced.
        return new ActionResult<>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack)
    {
        super.onArmorTick(world, player, itemStack);
        if(PixlplusGuiHandler.enterItem == itemStack && PixlplusGuiHandler.doOpen){}
    }

    @Override
    public boolean hasOverlay(ItemStack stack)
    {
        return true;
    }

    @Override
    public boolean func_82816_b_(ItemStack stack)
    {
        return true;
    }

    @Override
    public void func_82813_b(ItemStack stack, int color)
    {
        // A stack with no tag gets a new compound attached first, so the display lookup below has
        // a parent.
        NBTTagCompound nbtBase = stack.func_77978_p();

        if (nbtBase == null) {
            nbtBase = new NBTTagCompound();
            stack.func_77982_d(nbtBase);
        }

        NBTTagCompound nbtTag = nbtBase.func_74775_l("display");

        // The display compound is attached only when no compound (NBT type 10) is stored under
        // display yet; otherwise the stored one was read and edited in place.
        if (!nbtBase.func_150297_b("display", 10))
        {
            nbtBase.func_74782_a("display", nbtTag);
        }

        nbtTag.func_74768_a("color", color);
    }

    @Override
    public void func_82815_c(ItemStack stack)
    {
        NBTTagCompound nbt = stack.func_77978_p();


        // An untagged stack has no colour to remove, so nothing happens.
        if (nbt != null)
        {
            NBTTagCompound display = nbt.func_74775_l("display");


            if (display.func_74764_b("color"))
            {
                display.func_82580_o("color");
            }
        }
    }

    @Override
    public int func_82814_b(ItemStack stack)
    {

        NBTTagCompound nbt = stack.func_77978_p();


        if (nbt != null)
        {
            NBTTagCompound display = nbt.func_74775_l("display");


            // The colour is read only when stored as an int (NBT type 3); any other case falls
            // through to the default colour.
            if (display != null && display.func_150297_b("color", 3))
            {
                return display.func_74762_e("color");
            }
        }


        return PixlplusBagHelper.POKEBAG_DEFAULT_0.getRGB();
    }

    // Bar shows the free space left out of 135 stacks
    @Override
    public double getDurabilityForDisplay(ItemStack stack)
    {

        // The bar value is 1 minus the fraction of MAX_SIZE used by Items entries, e.g. a list
        // holding a fifth of MAX_SIZE entries gives 0.8.
        NBTTagCompound nbt = getBagTag(stack);
        if (nbt != null) {
            NBTTagList tagList = nbt.func_150295_c("Items", 10);

            if(!tagList.func_82582_d()) {
                return 1 - ((double)tagList.func_74745_c())/PixlplusBagHelper.MAX_SIZE;
            }
        }
        // A stack with no BagInfo or an empty Items list gives 1.
        return 1;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack)
    {
        // The bar is shown only for values strictly between 0 and 1, so it is hidden for an empty
        // bag (1) and for a list of exactly MAX_SIZE entries (0).
        return getDurabilityForDisplay(stack) < 1 && getDurabilityForDisplay(stack) > 0;
    }

    @Override
    public int getRGBDurabilityForDisplay(ItemStack stack)
    {
        // The first argument is the bar value divided by 3, clamped below at 0, so it ranges from
        // 0 to 1/3.
        return MathHelper.func_181758_c(Math.max(0.0F, (float)getDurabilityForDisplay(stack)) / 3.0F, 1.0F, 1.0F);
    }


    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // The current screen is read from the Minecraft client instance, so this tooltip path
        // assumes client-side code.
        GuiScreen screen = (Minecraft.func_71410_x()).field_71462_r;
        PokeBagContainer con;
        if (screen != null && screen instanceof PokeBagGui) {
            con = (PokeBagContainer)((PokeBagGui) screen).field_147002_h;
            // The stack must be the same object held in the open bag container's stackslot
            // (reference equality); only then is the short count/MAX_SIZE line shown.
            if (con != null && con.stackslot != null && con.stackslot.func_75216_d() && con.stackslot.func_75211_c() == stack) {
                NBTTagCompound nbt = getBagTag(stack);
                if (nbt != null) {
                    NBTTagList tagList = nbt.func_150295_c("Items", 10);
                    tooltip.add(tagList.func_74745_c() + "/" + PixlplusBagHelper.MAX_SIZE);
                }
                return;
            }
        }

        NBTTagCompound nbt = getBagTag(stack);
        if (nbt != null) {
            NBTTagList tagList = nbt.func_150295_c("Items", 10);
            int maxnames=6;
            // Keys are matched by the stream filter below, not by map equality, and counts are
            // always read back with the same key object that was stored.
            Map<ItemStack, Integer> names = new HashMap<>();
            ItemStack[] items = new ItemStack[tagList.func_74745_c()];
            if (tagList.func_74745_c() > 0) {
                for (int i = 0; i < tagList.func_74745_c(); i++) {
                    NBTTagCompound itemTags = tagList.func_150305_b(i);
                    // Entries with a negative Slot value are skipped.
                    int slot = itemTags.func_74762_e("Slot");

                    if (slot >= 0) {
                        ItemStack nbtitem = new ItemStack(itemTags);

                        if (!nbtitem.func_190926_b()) {
                            // An entry merges with a key of the same item whose tags are equal, or
                            // with one where neither stack has a tag.
                            ItemStack poss = names.keySet().stream()
                                    .filter(j -> j.func_77973_b() == nbtitem.func_77973_b() &&
                                            ((j.func_77942_o() && j.func_77942_o() && j.func_77978_p().equals(nbtitem.func_77978_p())) || (!nbtitem.func_77942_o() && !j.func_77942_o()))
                                    )
                                    .findFirst().orElse(ItemStack.field_190927_a);
                            if (poss != null && !poss.func_190926_b()) {
                                names.put(poss, names.get(poss) + nbtitem.func_190916_E());
                            } else {
                                names.put(nbtitem, nbtitem.func_190916_E());
                                // items holds each distinct stack at the index of its first
                                // appearance, so the listing follows the order of the Items list.
                                items[names.size() - 1] = nbtitem;
                            }
                        }
                    }
                }
            }
            int tsize=tooltip.size();
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    int count=names.get(items[i]);
                    // A line is added while the tooltip has grown by at most maxnames, so up to
                    // seven names show; e.g. ten distinct items give seven lines and then and 3
                    // more.
                    if(tooltip.size()<=tsize+maxnames)tooltip.add(items[i].func_82833_r() + (count > 1 ? " x " + count : ""));
                }
            }
            int shown=tooltip.size()-tsize;
            if (names.size()>shown)tooltip.add("and "+(names.size()-shown)+" more");
        }
    }

    @Nullable
    public static NBTTagCompound getBagTag(ItemStack stack)
    {
        // The BagInfo compound is returned only when the stack has a tag that contains that key;
        // otherwise null.
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            if(nbt.func_74764_b("BagInfo")) {
                return nbt.func_74775_l("BagInfo");
            }
        }

        return null;
    }


    @Nullable
    public static List<ItemStack> getBagItems(ItemStack stack)
    {
        NBTTagCompound nbt = getBagTag(stack);
        List<ItemStack> items=new ArrayList<>();
        if(nbt!=null) {

            NBTTagList tagList = nbt.func_150295_c("Items", 10);

            for (int i = 0; i < tagList.func_74745_c(); i++) {
                NBTTagCompound itemTags = tagList.func_150305_b(i);
                int slot = itemTags.func_74762_e("Slot");

                if (slot >= 0) {
                    ItemStack nbtitem = new ItemStack(itemTags);
                    items.add(nbtitem);

                }
            }
            // null is returned instead of an empty list when no entry has a Slot of 0 or more, so
            // callers must check for null.
            if (!items.isEmpty())return items;
        }

        return null;
    }
    public static void setBagTag(ItemStack pokebag, IPokeBag bag) {
        if(!pokebag.func_77942_o()) {
            pokebag.func_77982_d(new NBTTagCompound());
        }
        if(pokebag.func_77942_o() && pokebag.func_77978_p()!=null) {

            // The cast requires the IPokeBag implementation to be an ItemStackHandler; its
            // serialised form replaces any earlier BagInfo.
            pokebag.func_77978_p().func_74782_a("BagInfo", ((ItemStackHandler)bag).serializeNBT());
        }
    }
    public List<ItemStack> getBattleItems(ItemStack bag){
        IPokeBag pokebag = bag.getCapability(PokeBagProvider.POKEBAG, null);
        if(pokebag !=null){
            return pokebag.getBattleStacks();

        }
        // A stack without the IPokeBag capability yields a new empty list rather than null.
        return new ArrayList<>();
    }


}
