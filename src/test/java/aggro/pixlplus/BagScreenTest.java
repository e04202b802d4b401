/*
 * Drives the bag screen with simulated mouse and key input and checks the results on both sides,
 * since the server player and the client player each hold their own copy of the bag. give builds a
 * fresh world and places the bag at an inventory slot on both sides, and open then right-clicks it
 * from the hotbar. click, hover and tab turn screen-relative points into absolute mouse events,
 * while bagSlot, invSlot and shown read the open container's slot list and treat its first 135
 * slots as the bag. The shift flag is static, so it is reset after every test.
 */
package aggro.pixlplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.client.model.BagModel;
import aggro.pixlplus.containers.PokeBagContainer;
import aggro.pixlplus.gui.PokeBagGui;
import aggro.pixlplus.items.ItemBag;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.TreeMap;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.After;
import org.junit.Test;

/** Opening the bag, using its screen, wearing it. */
public class BagScreenTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayerMP player;

    @After
    public void releaseShift() {
        // A test that fails between setting and clearing the flag would otherwise leave later
        // tests shift-clicking.
        GuiScreen.shiftDown = false;
    }

    /** A new world with a bag holding the given stacks (one per bag slot) at one inventory slot on both sides, as the server's sync leaves it. */
    private ItemStack give(int slot, ItemStack... contents) {
        // Each call replaces the world and the player, so a second give in one test discards
        // everything from the first.
        player = Host.newWorld();
        ItemStack bag = new ItemStack(Pixlplus.Items.bag);
        ItemStackHandler cap = (ItemStackHandler) bag.getCapability(PokeBagProvider.POKEBAG, null);
        // contents[i] lands in bag slot i, so an empty stack in the array leaves a gap at that
        // index.
        for (int i = 0; i < contents.length; i++) cap.setStackInSlot(i, contents[i]);
        // The tag is written before the copy below, so the client's stack carries the same
        // contents as the server's.
        ItemBag.setBagTag(bag, (IPokeBag) cap);
        player.field_71071_by.func_70299_a(slot, bag);
        mc.field_71439_g.field_71071_by.func_70299_a(slot, bag.func_77946_l());
        return bag;
    }

    /** The bag held in the first hotbar slot, opened by right-click. */
    private PokeBagGui open(ItemStack... contents) {
        give(0, contents);
        // The item's use call with the server world and player is the right-click; the screen it
        // opens on the client is then read back.
        Pixlplus.Items.bag.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        return (PokeBagGui) mc.field_71462_r;
    }

    private void click(GuiContainer gui, int x, int y, int button) throws IOException {
        // A press and then a release at the same point; the last argument is the wheel delta,
        // which is zero here and ±120 when scrolling.
        mc.mouseInput(gui.getGuiLeft() + x, gui.getGuiTop() + y, button, true, 0);
        mc.mouseInput(gui.getGuiLeft() + x, gui.getGuiTop() + y, button, false, 0);
    }

    private void click(GuiContainer gui, Slot slot, int button) throws IOException {
        // Slot positions are top-left corners, so +8 aims at the middle of the 16-pixel slot: a
        // slot at (8, 18) is clicked at (16, 26) from the screen's corner.
        click(gui, slot.field_75223_e + 8, slot.field_75221_f + 8, button);
    }

    private void hover(GuiContainer gui, Slot slot) throws IOException {
        // Button -1 with no press is a plain move, used to set the hovered slot before a number
        // key.
        mc.mouseInput(gui.getGuiLeft() + slot.field_75223_e + 8, gui.getGuiTop() + slot.field_75221_f + 8, -1, false, 0);
    }

    private void tab(PokeBagGui gui, int column) throws IOException {
        // Tabs sit 18 pixels apart from x = 12 on the row y = 20, so column 4 is clicked at (84,
        // 20).
        click(gui, 12 + column * 18, 20, 0);
    }

    /** The on-screen bag slot holding the item. */
    private static Slot bagSlot(GuiContainer gui, Item item) {
        // Bag slots with a negative x are treated as not shown, so only the current tab and page
        // are searched.
        for (Slot s : gui.field_147002_h.field_75151_b.subList(0, 135)) if (s.field_75223_e >= 0 && s.func_75211_c().func_77973_b() == item) return s;
        throw new AssertionError("not shown: " + item);
    }

    /** The screen's slot for an index of the player's inventory. */
    private static Slot invSlot(GuiContainer gui, int index) {
        // Only slots backed by an inventory can match, and the first one with the index wins; a
        // miss fails with the index in its message.
        for (Slot s : gui.field_147002_h.field_75151_b) if (s.field_75224_c != null && s.getSlotIndex() == index) return s;
        throw new AssertionError("no slot " + index);
    }

    /** The bag stacks on screen, in screen order. */
    private static List<String> shown(PokeBagGui gui) {
        TreeMap<Integer, String> byPlace = new TreeMap<>();
        for (Slot s : gui.field_147002_h.field_75151_b.subList(0, 135))
            if (s.field_75223_e >= 0 && s.func_75216_d()) byPlace.put(s.field_75221_f * 1000 + s.field_75223_e, s.func_75211_c().toString());
        return new ArrayList<>(byPlace.values());
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    /** Poké Ball stacks of 1, 2, ... in bag slots 0 to n-1. */
    private static ItemStack[] balls(int n) {
        ItemStack[] balls = new ItemStack[n];
        // Counts of 1, 2, ... make each stack's text unique, so a page's list shows exactly which
        // slots it holds.
        for (int i = 0; i < n; i++) balls[i] = stack(PixelmonItems.pokeBall, i + 1);
        return balls;
    }

    private IPokeBag serverBag() {
        // Reads slot 0 of the server inventory, so it finds the bag only after open or give(0).
        return player.field_71071_by.func_70301_a(0).getCapability(PokeBagProvider.POKEBAG, null);
    }

    @Test
    public void rightClickOrInventoryScreenClickOpensTheBag() throws IOException {
        open(stack(PixelmonItems.potion, 3));
        PokeBagContainer server = (PokeBagContainer) player.field_71070_bA;
        PokeBagGui gui = (PokeBagGui) mc.field_71462_r;
        // Each side's container must hold the very stack in that side's slot 0, not a copy, for
        // edits on screen to reach the inventory.
        assertSame(player.field_71071_by.func_70301_a(0), server.pokebag);
        assertSame(mc.field_71439_g.field_71071_by.func_70301_a(0), ((PokeBagContainer) gui.field_147002_h).pokebag);
        assertSame(gui.field_147002_h, mc.field_71439_g.field_71070_bA);

        // A new world with an empty bag at slot 9, opened this time by a right-click (button 1) in
        // the inventory screen; stackindex records that slot.
        give(9);
        GuiInventory inv = new GuiInventory(mc.field_71439_g);
        mc.func_147108_a(inv);
        click(inv, invSlot(inv, 9), 1);
        server = (PokeBagContainer) player.field_71070_bA;
        assertSame(player.field_71071_by.func_70301_a(9), server.pokebag);
        assertEquals(9, server.stackindex);
        assertSame(mc.field_71439_g.field_71071_by.func_70301_a(9), ((PokeBagContainer) ((PokeBagGui) mc.field_71462_r).field_147002_h).pokebag);
    }

    @Test
    public void screenMovesStacksAndClosingWritesTheBag() throws IOException {
        PokeBagGui gui = open(stack(PixelmonItems.potion, 3), stack(PixelmonItems.pokeBall, 5));
        tab(gui, 4);
        // With the heal tab open, the potion is picked onto the cursor and then dropped into the
        // empty inventory slot 9.
        click(gui, bagSlot(gui, PixelmonItems.potion), 0);
        click(gui, invSlot(gui, 9), 0);
        assertEquals("3xpixelmon:potion", player.field_71071_by.func_70301_a(9).toString());
        assertEquals("3xpixelmon:potion", mc.field_71439_g.field_71071_by.func_70301_a(9).toString());
        assertTrue(serverBag().getStackFromItem(PixelmonItems.potion).func_190926_b());

        // Key code 1 is Escape in LWJGL codes; closing must also write the bag's remaining
        // contents to its tag, which leaves only the Poké Balls.
        mc.keyInput((char) 0, 1);
        assertNull(mc.field_71462_r);
        assertTrue(!(player.field_71070_bA instanceof PokeBagContainer));
        assertEquals("[5xpixelmon:pokeball]", String.valueOf(ItemBag.getBagItems(player.field_71071_by.func_70301_a(0))));
    }

    @Test
    public void tabsShowOnlyTheirSection() throws IOException {
        PokeBagGui gui = open(stack(PixelmonItems.potion, 3), stack(PixelmonItems.pokeBall, 5), stack(PixelmonItems.xAttack, 2),
                stack(PixelmonItems.tr00, 1), stack(PixelmonItems.antidote, 4), stack(PixelmonItems.greatBall, 6));
        // Column 0 shows no stacks, and each later column shows only its own section, in slot
        // order.
        assertEquals("[]", shown(gui).toString());
        tab(gui, 1);
        assertEquals("[5xpixelmon:pokeball, 6xpixelmon:greatball]", shown(gui).toString());
        tab(gui, 2);
        assertEquals("[1xpixelmon:tr00]", shown(gui).toString());
        tab(gui, 3);
        assertEquals("[2xpixelmon:xattack]", shown(gui).toString());
        tab(gui, 4);
        assertEquals("[3xpixelmon:potion, 4xpixelmon:antidote]", shown(gui).toString());
        tab(gui, 0);
        assertEquals("[]", shown(gui).toString());
    }

    @Test
    public void pagesOfNineWrapAround() throws IOException {
        ItemStack[] balls = balls(12);
        PokeBagGui gui = open(balls);
        tab(gui, 1);
        String first = Arrays.toString(balls);
        assertEquals(first, shown(gui).toString());
        String[] pages = new String[6];
        // Key codes 17 and 31 are W and S. With twelve balls there are two views, so every step
        // flips between them, whether by key or by wheel in either direction. W, W, S, then wheel
        // -120, -120, +120 give the view with stacks 10 to 12, the first view, then 10 to 12,
        // first, 10 to 12, first.
        mc.keyInput('w', 17);
        pages[0] = shown(gui).toString();
        mc.keyInput('w', 17);
        pages[1] = shown(gui).toString();
        mc.keyInput('s', 31);
        pages[2] = shown(gui).toString();
        for (int i = 0; i < 3; i++) {
            mc.mouseInput(0, 0, -1, false, i == 2 ? 120 : -120);
            pages[3 + i] = shown(gui).toString();
        }
        String last = "[10xpixelmon:pokeball, 11xpixelmon:pokeball, 12xpixelmon:pokeball]";
        assertEquals(Arrays.asList(last, first, last, first, last, first), Arrays.asList(pages));
    }

    @Test
    public void pagingBackReachesTheLastStackInEveryBagSlot() throws IOException {
        ItemStack[] balls = balls(9);
        PokeBagGui gui = open(balls);
        tab(gui, 1);
        // With nine balls there is only one view, so S leaves it unchanged.
        mc.keyInput('s', 31);
        assertEquals(Arrays.toString(balls), shown(gui).toString());

        balls = new ItemStack[131];
        // Slots 0 to 125 hold single balls, slots 126 to 129 are empty, and slot 130 holds four
        // Great Balls as the last filled bag slot.
        for (int i = 0; i < 130; i++) balls[i] = i < 126 ? stack(PixelmonItems.pokeBall, 1) : ItemStack.field_190927_a;
        balls[130] = stack(PixelmonItems.greatBall, 4);
        gui = open(balls);
        tab(gui, 1);
        // Scrolling back from the first view must reach the view holding slot 130, whose stack can
        // then be taken out.
        mc.mouseInput(0, 0, -1, false, -120);
        assertEquals("[4xpixelmon:greatball]", shown(gui).toString());
        click(gui, bagSlot(gui, PixelmonItems.greatBall), 0);
        click(gui, invSlot(gui, 9), 0);
        assertEquals("4xpixelmon:greatball", player.field_71071_by.func_70301_a(9).toString());
        assertEquals(9, shown(gui).size());
    }

    @Test
    public void lockedBagSlotTakesNoClick() throws IOException {
        PokeBagGui gui = open(stack(PixelmonItems.potion, 3));
        tab(gui, 4);
        ItemStack bag = player.field_71071_by.func_70301_a(0);
        // Inventory slot 0 holds the open bag and is the container's stackslot.
        Slot locked = invSlot(gui, 0);
        assertSame(locked, ((PokeBagContainer) gui.field_147002_h).stackslot);
        // The locked slot is tried with a left click, a shift click, key '2' (code 3) while
        // hovering it, and key '1' (code 2) while hovering the potion; none may move the bag.
        click(gui, locked, 0);
        GuiScreen.shiftDown = true;
        click(gui, locked, 0);
        GuiScreen.shiftDown = false;
        hover(gui, locked);
        mc.keyInput('2', 3);
        hover(gui, bagSlot(gui, PixelmonItems.potion));
        mc.keyInput('1', 2);
        // A potion on the cursor dropped onto the locked slot must stay on the cursor.
        click(gui, bagSlot(gui, PixelmonItems.potion), 0);
        click(gui, locked, 0);
        assertSame(bag, player.field_71071_by.func_70301_a(0));
        assertTrue(player.field_71071_by.func_70301_a(1).func_190926_b());
        assertEquals("3xpixelmon:potion", player.field_71071_by.func_70445_o().toString());
        assertTrue(mc.field_71439_g.field_71071_by.func_70301_a(0).func_77973_b() instanceof ItemBag);
        assertEquals("3xpixelmon:potion", mc.field_71439_g.field_71071_by.func_70445_o().toString());
    }

    @Test
    public void shiftClickMovesBetweenBagAndInventory() throws IOException {
        PokeBagGui gui = open(stack(PixelmonItems.potion, 3), stack(PixelmonItems.pokeBall, 5));
        // Both players get the extra stacks, since the server and client inventories are separate.
        for (EntityPlayer p : new EntityPlayer[] {player, mc.field_71439_g}) {
            p.field_71071_by.func_70299_a(20, stack(PixelmonItems.potion, 2));
            p.field_71071_by.func_70299_a(21, stack(PixelmonItems.pokeBall, 7));
            p.field_71071_by.func_70299_a(22, stack(PixelmonItems.greatBall, 4));
        }
        // Shift stays held for the tab click and all three slot clicks.
        GuiScreen.shiftDown = true;
        tab(gui, 4);
        // The bag's 3 potions merge with the 2 in slot 20 to make 5. The 7 Poké Balls from slot 21
        // join the bag's 5 for 12 in bag slot 1. The 4 Great Balls from slot 22 fill bag slot 0,
        // which the potions freed.
        click(gui, bagSlot(gui, PixelmonItems.potion), 0);
        click(gui, invSlot(gui, 21), 0);
        click(gui, invSlot(gui, 22), 0);
        for (EntityPlayer p : new EntityPlayer[] {player, mc.field_71439_g}) {
            assertEquals("5xpixelmon:potion", p.field_71071_by.func_70301_a(20).toString());
            assertTrue(p.field_71071_by.func_70301_a(21).func_190926_b() && p.field_71071_by.func_70301_a(22).func_190926_b());
            ItemStackHandler bag = (ItemStackHandler) p.field_71071_by.func_70301_a(0).getCapability(PokeBagProvider.POKEBAG, null);
            assertEquals("4xpixelmon:greatball", bag.getStackInSlot(0).toString());
            assertEquals("12xpixelmon:pokeball", bag.getStackInSlot(1).toString());
        }
    }

    @Test
    public void screenTakesTheBagsDyeAndNameAndDrawsPartyFrames() throws IOException {
        give(0);
        // Each side's bag is dyed pure red and renamed, since the screen is built from the
        // client's copy.
        for (EntityPlayer p : new EntityPlayer[] {player, mc.field_71439_g}) {
            ItemStack bag = p.field_71071_by.func_70301_a(0);
            ((ItemBag) Pixlplus.Items.bag).func_82813_b(bag, 0xFF0000);
            bag.func_77978_p().func_74775_l("display").func_74778_a("Name", "Trainer's Big Bag");
        }
        // The party holds one Pokémon, yet six frames are expected below.
        Pixelmon.storageManager.getParty(player).add(new Pokemon("Pikachu", 40));
        Pixlplus.Items.bag.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        PokeBagGui gui = (PokeBagGui) mc.field_71462_r;
        // Cleared so that only the text drawn after the next input is compared.
        mc.field_71466_p.drawn.clear();
        mc.mouseInput(0, 0, -1, false, 0);
        float[] header = null, seam = null;
        int frames = 0;
        // Draw records are matched on their numeric fields, with the colour read from positions 6
        // to 8: the red dye gives a header of (1, 0.25, 0.25) and a seam of (1, 0.625, 0.625).
        for (float[] d : gui.drawn) {
            if (d[3] == 0 && d[5] == 86) header = Arrays.copyOfRange(d, 6, 9);
            if (d[3] == 86 && d[5] == 1) seam = Arrays.copyOfRange(d, 6, 9);
            if (d[2] == 32 && d[3] == 203) frames++;
        }
        assertArrayEquals(new float[] {1, 0.25f, 0.25f}, header, 1e-6f);
        assertArrayEquals(new float[] {1, 0.625f, 0.625f}, seam, 1e-6f);
        assertEquals(6, frames);
        // The 17-character name is cut to its first eight characters plus "...".
        assertEquals(Arrays.asList("Trainer'..."), mc.field_71466_p.drawn);
        for (String sheet : new String[] {"bag", "pokebag_arrow"})
            assertEquals(256, ImageIO.read(getClass().getResource("/assets/pixlplus/textures/gui/" + sheet + ".png")).getWidth());
    }

    @Test
    public void sneakUseWearsTheBagWithItsModelAndTexture() throws IOException {
        ((ItemBag) Pixlplus.Items.bag).func_82813_b(give(0), 0x3366CC);
        // A sneaking use wears the bag on the chest instead of opening the screen.
        player.sneaking = true;
        Pixlplus.Items.bag.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        assertNull(mc.field_71462_r);
        assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b());
        ItemStack worn = player.func_184582_a(EntityEquipmentSlot.CHEST);
        ModelBiped pose = new ModelBiped();
        pose.field_78117_n = true;
        // The returned model must copy the sneaking pose from the model passed in.
        BagModel model = (BagModel) worn.func_77973_b().getArmorModel(player, worn, EntityEquipmentSlot.CHEST, pose);
        assertTrue(model.field_78117_n);
        model.func_78088_a(player, 0, 0, 0, 0, 0, 0.0625f);
        List<Integer> renders = new ArrayList<>();
        for (ModelRenderer part : new ModelRenderer[] {model.field_78116_c, model.field_178720_f, model.field_78115_e, model.field_178723_h,
                model.field_178724_i, model.field_178721_j, model.field_178722_k, model.bag, model.bagBase}) renders.add(part.renders);
        // Of the nine parts, only the third, bag and bagBase render, once each.
        assertEquals(Arrays.asList(0, 0, 1, 0, 0, 0, 0, 1, 1), renders);
        // Splitting 0x3366CC into channels over 255 gives 0x33 = 0.2, 0x66 = 0.4 and 0xCC = 0.8,
        // with alpha 1.
        assertArrayEquals(new float[] {0.2f, 0.4f, 0.8f, 1}, GlStateManager.color, 1e-6f);

        String texture = worn.func_77973_b().getArmorTexture(worn, player, EntityEquipmentSlot.CHEST, null);
        assertEquals("pixlplus:textures/models/armor/bag.png", texture);
        BufferedImage image = ImageIO.read(getClass().getResource("/assets/" + texture.replace(':', '/')));
        // The armour texture's size must match the model's texture width and height.
        assertEquals(Arrays.asList(model.field_78090_t, model.field_78089_u), Arrays.asList(image.getWidth(), image.getHeight()));
        // The inventory model is registered under metadata 0, and its JSON points at the items/bag
        // texture.
        assertEquals("pixlplus:bag#inventory", ModelLoader.MODELS.get("pixlplus:bag@0").toString());
        String json = new Scanner(getClass().getResourceAsStream("/assets/pixlplus/models/item/bag.json")).useDelimiter("\\A").next();
        assertTrue(json.contains("\"pixlplus:items/bag\""));
        assertNotNull(getClass().getResource("/assets/pixlplus/textures/items/bag.png"));
    }
}
