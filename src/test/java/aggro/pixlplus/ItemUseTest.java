/*
 * Drives the bag screen with simulated mouse input and checks that a medicine or TM used on a
 * party Pokémon takes effect and removes one item, from the bag on both sides, an inventory slot
 * or the cursor. Every test first calls open, which starts a fresh world and reassigns player and
 * mon; use sends the clicks and count reads the result on either side.
 */
package aggro.pixlplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.common.network.packet.ApplyBagItemMessage;
import aggro.pixlplus.common.network.packet.PixlplusPacketHandler;
import aggro.pixlplus.containers.PokeBagContainer;
import aggro.pixlplus.gui.PokeBagGui;
import aggro.pixlplus.items.ItemBag;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import org.junit.Test;

/** A medicine in the bag used on a party Pokémon from the bag screen. */
public class ItemUseTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Both are replaced on each call to open.
     */
    private EntityPlayerMP player;
    private Pokemon mon;

    /** A party of one with the given health, a bag in the first hotbar slot on both sides, its screen open on the HEAL tab. */
    private PokeBagGui open(int health, ItemStack... contents) throws Exception {
        player = Host.newWorld();
        mon = new Pokemon("Pikachu", 40);
        mon.setHealth(health);
        Pixelmon.storageManager.getParty(player).add(mon);
        ItemStack bag = new ItemStack(Pixlplus.Items.bag);
        // setBagTag stores the filled capability on the stack, so the client copy below starts
        // with the same contents.
        IPokeBag cap = bag.getCapability(PokeBagProvider.POKEBAG, null);
        for (ItemStack stack : contents) cap.putItem(stack);
        ItemBag.setBagTag(bag, cap);
        player.field_71071_by.func_70299_a(0, bag);
        // A separate copy, so matching counts on both sides show that each side was updated.
        mc.field_71439_g.field_71071_by.func_70299_a(0, bag.func_77946_l());
        // Right-clicking as the server player opens the screen; the cast below fails unless the
        // client's current screen is then the bag GUI.
        Pixlplus.Items.bag.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        PokeBagGui gui = (PokeBagGui) mc.field_71462_r;
        tab(gui, 4);
        return gui;
    }

    private void tab(PokeBagGui gui, int column) throws Exception {
        // Column 4 gives guiLeft + 84 and column 2 gives guiLeft + 48, both at guiTop + 20.
        int tabX = gui.getGuiLeft() + 7 + column * 18 + 5, tabY = gui.getGuiTop() + 20;
        mc.mouseInput(tabX, tabY, 0, true, 0);
        mc.mouseInput(tabX, tabY, 0, false, 0);
    }

    /** Right-click the first party member, then the item at the given visible position of the bag's first row, then a client tick. */
    private void use(PokeBagGui gui, int position) throws Exception {
        use(gui, position, 36);
    }

    private void use(PokeBagGui gui, int position, int y) throws Exception {
        // Only right-button presses are sent, with no release; item x is guiLeft + 12 +
        // position*18, so position 1 is guiLeft + 30.
        mc.mouseInput(gui.getGuiLeft() + 10, gui.getGuiTop() + 8, 1, true, 0);
        mc.mouseInput(gui.getGuiLeft() + 12 + position * 18, gui.getGuiTop() + y, 1, true, 0);
        mc.func_71407_l();
    }

    /**
     * Reads the bag in hotbar slot 0 of either the server or the client player.
     */
    private static int count(EntityPlayer p, Item item) {
        return ((IPokeBag) p.field_71071_by.func_70301_a(0).getCapability(PokeBagProvider.POKEBAG, null)).getStackFromItem(item).func_190916_E();
    }

    @Test
    public void potionFromTheBagHealsAndIsTakenOnBothSides() throws Exception {
        // Health 10 plus the potion's 20 gives 30, and the bag drops from 3 to 2 on both sides.
        use(open(10, new ItemStack(PixelmonItems.potion, 3)), 0);
        assertEquals(30, mon.getHealth());
        assertTrue(player.func_184811_cZ().func_185141_a(PixelmonItems.potion));
        assertEquals(2, count(player, PixelmonItems.potion));
        assertEquals(2, count(mc.field_71439_g, PixelmonItems.potion));
        assertEquals(2, ItemBag.getBagItems(player.field_71071_by.func_70301_a(0)).get(0).func_190916_E());
    }

    @Test
    public void lastMedicineInAnInventorySlotIsUsedUpOnBothSides() throws Exception {
        PokeBagGui gui = open(10);
        // The bag is empty, so the only potion is in slot 9, the first slot past the hotbar; the
        // click at y 93 targets it.
        player.field_71071_by.func_70299_a(9, new ItemStack(PixelmonItems.potion, 1));
        mc.field_71439_g.field_71071_by.func_70299_a(9, new ItemStack(PixelmonItems.potion, 1));
        use(gui, 0, 93);
        assertEquals(30, mon.getHealth());
        assertTrue(player.field_71071_by.func_70301_a(9).func_190926_b());
        assertTrue(mc.field_71439_g.field_71071_by.func_70301_a(9).func_190926_b());
    }

    @Test
    public void medicineOnTheCursorIsTakenFromIt() throws Exception {
        PokeBagGui gui = open(10);
        player.field_71071_by.func_70437_b(new ItemStack(PixelmonItems.potion, 2));
        mc.field_71439_g.field_71071_by.func_70437_b(new ItemStack(PixelmonItems.potion, 2));
        ((PokeBagContainer) gui.field_147002_h).applyPokemonEffect(null, 0, null, true);
        assertEquals(30, mon.getHealth());
        assertEquals(1, player.field_71071_by.func_70445_o().func_190916_E());
    }

    @Test
    public void tmTaughtToAPokemonWithRoomIsUsedUp() throws Exception {
        PokeBagGui gui = open(40, new ItemStack(PixelmonItems.tm24, 3));
        // Health is full at 40, so only the TM can act.
        mon.getBaseStats().tmMoves.add(AttackBase.getAttackBase("Thunderbolt").get());
        ((PokeBagContainer) player.field_71070_bA).canUseTMHM = true;
        tab(gui, 2);
        use(gui, 0);
        assertTrue(mon.getMoveset().hasAttack("Thunderbolt"));
        assertEquals(2, count(player, PixelmonItems.tm24));
    }

    @Test
    public void nothingIsUsedWhenItCannotHelp() throws Exception {
        PokeBagGui gui = open(40, new ItemStack(PixelmonItems.potion, 3));
        // At full health the potion cannot help, so all 3 remain.
        use(gui, 0);
        assertEquals(3, count(player, PixelmonItems.potion));

        // A fainted Pokémon in a fresh world: the potion is refused, and the revive brings health
        // to 20 and the revives from 2 to 1.
        gui = open(0, new ItemStack(PixelmonItems.potion, 3), new ItemStack(PixelmonItems.revive, 2));
        use(gui, 0);
        assertEquals(0, mon.getHealth());
        assertEquals(3, count(player, PixelmonItems.potion));
        use(gui, 1);
        assertEquals(20, mon.getHealth());
        assertEquals(1, count(player, PixelmonItems.revive));
    }

    @Test
    public void cooldownStopsASecondUse() throws Exception {
        PokeBagGui gui = open(10, new ItemStack(PixelmonItems.potion, 3));
        use(gui, 0);
        // Had the second use worked, health would be 40 (50 capped by setHealth) and one potion
        // would remain.
        use(gui, 0);
        assertEquals(30, mon.getHealth());
        assertEquals(2, count(player, PixelmonItems.potion));
    }

    @Test
    public void pokemonWithNoOwnerOnlineIsHealedUnderThePlayersCooldown() throws Exception {
        PokeBagGui gui = open(10, new ItemStack(PixelmonItems.potion, 3));
        mon.setOwnerPlayerUUID(null);
        use(gui, 0);
        assertEquals(30, mon.getHealth());
        assertTrue(player.func_184811_cZ().func_185141_a(PixelmonItems.potion));
        assertEquals(2, count(player, PixelmonItems.potion));
    }

    @Test
    public void messageForAnotherPlayerIsIgnored() throws Exception {
        open(10, new ItemStack(PixelmonItems.potion, 3));
        // Sent straight to the server with a newly random UUID; neither the health nor the count
        // changes.
        PixlplusPacketHandler.INSTANCE.sendToServer(new ApplyBagItemMessage(0, 0, UUID.randomUUID()));
        assertEquals(10, mon.getHealth());
        assertEquals(3, count(player, PixelmonItems.potion));
    }
}
