/*
 * Exercises the bag's storage capability directly, along with the item's tag, tooltip, durability
 * bar and colours, and pickup of dropped items into a worn bag. Contents go in through the
 * capability and are copied into the stack's tag with setBagTag, and several tests check that the
 * two agree. The bag has 135 slots, and fill uses that bound to leave an exact amount of free
 * space.
 */
package aggro.pixlplus;

import static com.pixelmonmod.pixelmon.config.PixelmonItems.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.interfaces.IPokeBag.PokeBagSection;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.ItemBag;
import aggro.pixlplus.util.PixlplusBagHelper;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.Test;

/** Bag storage, bag item info and auto-pickup into a worn bag. */
public class BagStorageTest {
    private final ItemBag item = (ItemBag) Pixlplus.Items.bag;

    private static IPokeBag cap(ItemStack bag) {
        // The null side asks for the capability without a facing.
        return bag.getCapability(PokeBagProvider.POKEBAG, null);
    }

    private static ItemStack slot(IPokeBag bag, int slot) {
        // Reading a slot by index needs the ItemStackHandler view; IPokeBag itself is queried by
        // item or by section.
        return ((ItemStackHandler) bag).getStackInSlot(slot);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(item, stack.func_77973_b());
        assertEquals(count, stack.func_190916_E());
    }

    /** A bag holding the given stacks, with its BagInfo tag written. */
    private static ItemStack bag(ItemStack... contents) {
        ItemStack bag = new ItemStack(Pixlplus.Items.bag);
        // putItem merges, so two stacks of the same item given here can end up in one slot.
        for (ItemStack stack : contents) cap(bag).putItem(stack);
        ItemBag.setBagTag(bag, cap(bag));
        return bag;
    }

    private List<String> tooltip(ItemStack bag) {
        List<String> lines = new ArrayList<>();
        // A fresh list per call means each result holds only that stack's tooltip lines.
        item.func_77624_a(bag, null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    private static String name(Item item) {
        return new ItemStack(item).func_82833_r();
    }

    /** Pokéballs fill every slot from `from` on. */
    private static void fill(IPokeBag bag, int from) {
        // Slots from `from` to 134 get full 64-stacks, so exactly the slots before `from` stay
        // free.
        for (int i = from; i < 135; i++) ((ItemStackHandler) bag).setStackInSlot(i, new ItemStack(pokeBall, 64));
    }

    @Test
    public void bagStackStoresMergesAndKeepsItsContents() {
        Host.newWorld();
        ItemStack stack = new ItemStack(Pixlplus.Items.bag);
        IPokeBag bag = cap(stack);
        // putItem returns what did not fit, so an empty result means all of it was stored.
        assertTrue(bag.putItem(new ItemStack(potion, 5)).func_190926_b());
        assertTrue(bag.putItem(new ItemStack(pokeBall, 3)).func_190926_b());
        // The potions merge into slot 0 to make 5 + 2 = 7; changeStackCount then takes slot 1 from
        // 3 to 2.
        assertTrue(bag.putItem(new ItemStack(potion, 2)).func_190926_b());
        bag.changeStackCount(1, -1);
        assertStack(potion, 7, slot(bag, 0));
        assertStack(pokeBall, 2, slot(bag, 1));
        assertEquals(Arrays.asList(0), bag.getSlotsForPokeBagSection(PokeBagSection.HEAL));
        assertEquals(Arrays.asList(1), bag.getSlotsForPokeBagSection(PokeBagSection.POKEBALL));

        ItemBag.setBagTag(stack, bag);
        List<ItemStack> saved = ItemBag.getBagItems(stack);
        assertEquals(2, saved.size());
        assertStack(potion, 7, saved.get(0));
        assertStack(pokeBall, 2, saved.get(1));

        // The copy gets its own capability with the same contents, so changing it leaves the
        // original's 7 potions alone.
        ItemStack copy = stack.func_77946_l();
        IPokeBag copied = cap(copy);
        assertNotSame(bag, copied);
        assertStack(potion, 7, slot(copied, 0));
        assertStack(pokeBall, 2, slot(copied, 1));
        copied.changeStackCount(0, 1);
        assertStack(potion, 7, slot(bag, 0));
    }

    @Test
    public void putItemOverflowsPastTheStackLimit() {
        Host.newWorld();
        IPokeBag bag = cap(new ItemStack(Pixlplus.Items.bag));
        bag.putItem(new ItemStack(potion, 60));
        // 60 + 10 overflows the 64 limit: slot 0 reaches 64 and the other 6 start slot 1.
        assertTrue(bag.putItem(new ItemStack(potion, 10)).func_190926_b());
        assertStack(potion, 64, slot(bag, 0));
        assertStack(potion, 6, slot(bag, 1));

        fill(bag, 2);
        ItemStack given = new ItemStack(potion, 70);
        // Only slot 1 has room, 58 items, so 70 - 58 = 12 come back, and the given stack itself
        // keeps its count of 70.
        assertStack(potion, 12, bag.putItem(given));
        assertEquals(70, given.func_190916_E());
        assertStack(potion, 64, slot(bag, 1));
        assertStack(pokeBall, 64, slot(bag, 2));
    }

    @Test
    public void changeItemTypeCountTakesTheLastMatchingSlot() {
        Host.newWorld();
        IPokeBag bag = cap(new ItemStack(Pixlplus.Items.bag));
        ((ItemStackHandler) bag).setStackInSlot(0, new ItemStack(potion, 5));
        ((ItemStackHandler) bag).setStackInSlot(3, new ItemStack(potion, 2));
        // The change goes to the last slot holding the item: slot 3 goes from 2 to 5, then -5
        // empties it, so the next -1 falls to slot 0 and takes it from 5 to 4.
        bag.changeItemTypeCount(potion, 3);
        assertStack(potion, 5, slot(bag, 3));
        bag.changeItemTypeCount(potion, -5);
        assertTrue(slot(bag, 3).func_190926_b());
        bag.changeItemTypeCount(potion, -1);
        assertStack(potion, 4, slot(bag, 0));

        // Taking an item the bag lacks does nothing; adding one fills the first empty slot, here
        // slot 1.
        bag.changeItemTypeCount(ether, -1);
        bag.changeItemTypeCount(ether, 2);
        assertStack(ether, 2, slot(bag, 1));
        assertEquals(Arrays.asList(0, 1), bag.getNonEmptySlots());
    }

    @Test
    public void tooltipListsContentsAndCountsInTheOpenBagScreen() {
        EntityPlayerMP player = Host.newWorld();
        ItemStack bag = bag(new ItemStack(potion, 64), new ItemStack(pokeBall, 3), new ItemStack(potion, 6), new ItemStack(ether, 1));
        // Entries of one item are totalled, 64 + 6 = 70, and a total of 1 shows the bare name.
        assertEquals(Arrays.asList(name(potion) + " x 70", name(pokeBall) + " x 3", name(ether)), tooltip(bag));

        Minecraft mc = Minecraft.func_71410_x();
        player.field_71071_by.func_70299_a(0, bag);
        mc.field_71439_g.field_71071_by.func_70299_a(0, bag.func_77946_l());
        // Opening the bag turns the client copy's tooltip into a used count of four out of 135
        // slots, while the server stack keeps its three name lines.
        item.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        assertEquals(Arrays.asList("4/135"), tooltip(mc.field_71439_g.field_71071_by.func_70301_a(0)));
        assertEquals(3, tooltip(bag).size());
    }

    @Test
    public void tooltipCutsAfterSevenNames() {
        Host.newWorld();
        assertEquals("Poké Bag", name(Pixlplus.Items.bag));
        // Nine distinct items, a Poké Bag among them, give seven names and an "and 2 more" line;
        // exactly seven items give seven names and no extra line.
        ItemStack bag = bag(new ItemStack(Pixlplus.Items.bag), new ItemStack(potion), new ItemStack(superPotion), new ItemStack(revive),
                new ItemStack(ether), new ItemStack(pokeBall), new ItemStack(greatBall), new ItemStack(xAttack), new ItemStack(tm24));
        List<String> lines = tooltip(bag);
        assertEquals(8, lines.size());
        assertEquals("Poké Bag", lines.get(0));
        assertEquals(name(greatBall), lines.get(6));
        assertEquals("and 2 more", lines.get(7));
        lines = tooltip(bag(new ItemStack(potion), new ItemStack(superPotion), new ItemStack(revive), new ItemStack(ether),
                new ItemStack(pokeBall), new ItemStack(greatBall), new ItemStack(xAttack)));
        assertEquals(7, lines.size());
        assertEquals(name(xAttack), lines.get(6));
    }

    @Test
    public void durabilityBarFollowsTheEntriesAndAStackWithNoTagHasNone() {
        Host.newWorld();
        ItemStack plain = new ItemStack(Pixlplus.Items.bag);
        // A stack never given a BagInfo tag has neither tag nor item list, shows no tooltip, and
        // reports a bar value of 1 with the bar hidden.
        assertNull(ItemBag.getBagTag(plain));
        assertNull(ItemBag.getBagItems(plain));
        assertTrue(tooltip(plain).isEmpty());
        assertEquals(1, item.getDurabilityForDisplay(plain), 0);
        assertFalse(item.showDurabilityBar(plain));
        assertEquals(1, item.getDurabilityForDisplay(bag()), 0);

        ItemStack[] stacks = new ItemStack[27];
        Arrays.fill(stacks, new ItemStack(potion, 64));
        // 27 full slots out of 135 leave 108 free, and 108 / 135 = 0.8; the bar colour is hue 0.8
        // / 3 with saturation and value 1.
        ItemStack quarter = bag(stacks);
        assertEquals(0.8, item.getDurabilityForDisplay(quarter), 1e-9);
        assertTrue(item.showDurabilityBar(quarter));
        assertEquals(MathHelper.func_181758_c(0.8F / 3, 1, 1), item.getRGBDurabilityForDisplay(quarter));

        ItemStack full = new ItemStack(Pixlplus.Items.bag);
        // With all 135 slots full the value drops to 0, and the bar is hidden again.
        fill(cap(full), 0);
        ItemBag.setBagTag(full, cap(full));
        assertEquals(0, item.getDurabilityForDisplay(full), 0);
        assertFalse(item.showDurabilityBar(full));
    }

    @Test
    public void dyeingSetsReadsAndRemovesTheColourAndTintsTheLayers() {
        Host.newWorld();
        ItemColors colors = Minecraft.func_71410_x().getItemColors();
        int red = PixlplusBagHelper.POKEBAG_DEFAULT_0.getRGB(), gray = PixlplusBagHelper.POKEBAG_DEFAULT_2.getRGB();
        ItemStack bag = new ItemStack(Pixlplus.Items.bag);
        // A new stack counts as coloured; after its colour is removed, getColor falls back to the
        // default red.
        assertTrue(item.func_82816_b_(bag));
        item.func_82815_c(bag);
        assertEquals(red, item.func_82814_b(bag));
        // Layers 0 and 1 take the bag colour, layer 2 stays the default gray, and layer 3 gets 0.
        assertEquals(Arrays.asList(red, red, gray, 0), Arrays.asList(colors.func_186728_a(bag, 0), colors.func_186728_a(bag, 1),
                colors.func_186728_a(bag, 2), colors.func_186728_a(bag, 3)));

        item.func_82813_b(bag, 0x336699);
        assertEquals(0x336699, item.func_82814_b(bag));
        assertEquals(Arrays.asList(0x336699, 0x336699, gray), Arrays.asList(colors.func_186728_a(bag, 0), colors.func_186728_a(bag, 1),
                colors.func_186728_a(bag, 2)));
        // A dye index stored under color1 gives layer 1 that dye's colour; color2 set to 16, one
        // past the last of the sixteen dyes, gives white for layer 2.
        bag.func_77978_p().func_74775_l("display").func_74768_a("color1", EnumDyeColor.BLUE.ordinal());
        bag.func_77978_p().func_74775_l("display").func_74768_a("color2", 16);
        assertEquals(EnumDyeColor.BLUE.func_193350_e(), colors.func_186728_a(bag, 1));
        assertEquals(EnumDyeColor.WHITE.func_193350_e(), colors.func_186728_a(bag, 2));

        // Removing the colour again restores red for getColor and for layer 1.
        item.func_82815_c(bag);
        assertEquals(red, item.func_82814_b(bag));
        assertEquals(red, colors.func_186728_a(bag, 1));
    }

    @Test
    public void wornBagPicksUpWhatItHolds() {
        EntityPlayerMP player = Host.newWorld();
        ItemStack bag = bag(new ItemStack(potion, 60));
        // The bag is worn on the chest, which is where pickup is checked.
        player.func_184201_a(EntityEquipmentSlot.CHEST, bag);
        EntityItem drop = new EntityItem(player.field_70170_p, 0, 64, 0, new ItemStack(potion, 10));
        // 10 potions join the 60: 4 fill slot 0 to 64 and 6 start slot 1. The drop is emptied, the
        // inventory stays untouched, the tag is rewritten with two entries, and two sounds play.
        drop.func_70100_b_(player);
        assertTrue(drop.func_92059_d().func_190926_b());
        assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b());
        assertStack(potion, 64, slot(cap(bag), 0));
        assertStack(potion, 6, slot(cap(bag), 1));
        assertEquals(2, ItemBag.getBagItems(bag).size());
        assertEquals(Arrays.asList(SoundEvents.field_187638_cR, SoundEvents.field_187728_s), player.field_70170_p.sounds);
    }

    @Test
    public void whatDoesNotFitIsLeftForTheInventory() {
        EntityPlayerMP player = Host.newWorld();
        ItemStack bag = bag(new ItemStack(potion, 60));
        // Every slot after 0 is full, so only 4 of the 10 fit; the other 6 go to the inventory,
        // and the tag shows slot 0 at 64.
        fill(cap(bag), 1);
        player.func_184201_a(EntityEquipmentSlot.CHEST, bag);
        new EntityItem(player.field_70170_p, 0, 64, 0, new ItemStack(potion, 10)).func_70100_b_(player);
        assertStack(potion, 64, slot(cap(bag), 0));
        assertStack(potion, 64, ItemBag.getBagItems(bag).get(0));
        assertStack(potion, 6, player.field_71071_by.func_70301_a(0));
    }

    @Test
    public void itemsTheBagLacksAndCarriedBagsAreLeftAlone() {
        EntityPlayerMP player = Host.newWorld();
        ItemStack bag = bag(new ItemStack(potion, 5));
        player.func_184201_a(EntityEquipmentSlot.CHEST, bag);
        // The bag holds no Oran Berries, so they go to the inventory and the bag is unchanged.
        new EntityItem(player.field_70170_p, 0, 64, 0, new ItemStack(PixelmonItemsHeld.oranBerry, 2)).func_70100_b_(player);
        assertStack(PixelmonItemsHeld.oranBerry, 2, player.field_71071_by.func_70301_a(0));
        assertEquals(Arrays.asList(0), cap(bag).getNonEmptySlots());

        player = Host.newWorld();
        bag = bag(new ItemStack(potion, 5));
        // A bag carried in the inventory rather than worn picks nothing up and plays no sound.
        player.field_71071_by.func_70299_a(0, bag);
        new EntityItem(player.field_70170_p, 0, 64, 0, new ItemStack(potion, 2)).func_70100_b_(player);
        assertStack(potion, 2, player.field_71071_by.func_70301_a(1));
        assertStack(potion, 5, slot(cap(bag), 0));
        assertTrue(player.field_70170_p.sounds.isEmpty());
    }
}
