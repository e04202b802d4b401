/*
 * Checks the battle bag list on the client and the server's use of bag items when Pixelmon's
 * BagPacket and UseItem packets arrive. carry gives both sides a bag with the given contents,
 * battle registers a battle for one party Pokémon, and choose sends the BagPacket for an item.
 * Each use is checked against both the capability (inBag) and the stack's tag (inTag), since both
 * must lose the item.
 */
package aggro.pixlplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.gui.PokeBagGui;
import aggro.pixlplus.items.ItemBag;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.BattleRegistry;
import com.pixelmonmod.pixelmon.battles.controller.BattleControllerBase;
import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import com.pixelmonmod.pixelmon.battles.status.StatusType;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.BagPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.UseItem;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.enums.battle.BagSection;
import com.pixelmonmod.pixelmon.items.ItemData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import org.junit.Test;

/** The battle bag list, and battle use of the bag's items through Pixelmon's packets and UseBattleItemEvent. */
public class BattleBagTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayerMP player;
    private ItemStack bag;
    private Pokemon mon;
    private PixelmonWrapper wrapper;
    private BattleControllerBase battle;

    /** A fresh world with a bag holding the given stacks, carried in the first hotbar slot on both sides. */
    private void carry(ItemStack... contents) {
        player = Host.newWorld();
        bag = new ItemStack(Pixlplus.Items.bag);
        IPokeBag cap = cap(bag);
        // putItem merges, so the given stacks may share slots.
        for (ItemStack stack : contents) cap.putItem(stack);
        ItemBag.setBagTag(bag, cap);
        player.field_71071_by.func_70299_a(0, bag);
        mc.field_71439_g.field_71071_by.func_70299_a(0, bag.func_77946_l());
    }

    /** A waiting battle for one party Pokémon of the player with the given health. */
    private void battle(int health) {
        mon = new Pokemon("Pikachu", 40);
        mon.setHealth(health);
        Pixelmon.storageManager.getParty(player).add(mon);
        battle = new BattleControllerBase();
        // The battle's only participant wraps the new Pokémon, whose UUID choose sends.
        battle.participants.add(wrapper = new PixelmonWrapper(mon));
        BattleRegistry.registerBattle(battle);
    }

    private void choose(Item item) {
        // The packet's fields are the Pokémon's UUID, the item's numeric id, the battle index and
        // 0.
        Pixelmon.network.sendToServer(new BagPacket(mon.getUUID(), Item.func_150891_b(item), battle.battleIndex, 0));
    }

    private static IPokeBag cap(ItemStack stack) {
        return stack.getCapability(PokeBagProvider.POKEBAG, null);
    }

    private int inBag(Item item) {
        return cap(bag).getStackFromItem(item).func_190916_E();
    }

    private int inTag(Item item) {
        int n = 0;
        // Sums every tag entry of the item, so split stacks count together.
        for (ItemStack s : ItemBag.getBagItems(bag)) if (s.func_77973_b() == item) n += s.func_190916_E();
        return n;
    }

    private static List<String> list(BagSection section) {
        List<String> out = new ArrayList<>();
        // Each entry prints as the numeric item id, "x" and the count, matching the format of data
        // below.
        for (ItemData d : ClientProxy.battleManager.getBagItems(section)) out.add(d.id + "x" + d.count);
        return out;
    }

    private static String data(Item item, int count) {
        return Item.func_150891_b(item) + "x" + count;
    }

    @Test
    public void battleBagListsBagAndInventoryItemsBySection() {
        carry(new ItemStack(PixelmonItems.superPotion, 2), new ItemStack(PixelmonItems.potion, 3), new ItemStack(PixelmonItems.pokeBall, 5),
                new ItemStack(PixelmonItems.xAttack, 1));
        EntityPlayer client = mc.field_71439_g;
        ItemStack worn = client.field_71071_by.func_70301_a(0);
        // The client's bag is moved from slot 0 into index 2 of the armour list, so the list reads
        // the worn bag.
        client.field_71071_by.func_70299_a(0, ItemStack.field_190927_a);
        client.field_71071_by.field_70460_b.set(2, worn);
        client.field_71071_by.func_70299_a(5, new ItemStack(PixelmonItems.potion, 4));
        client.field_71071_by.func_70299_a(6, new ItemStack(PixelmonItems.greatBall, 1));
        // The bag's 3 potions and the inventory's 4 list as one entry of 7; the bag's Poké Balls
        // and the inventory's Great Ball share the Pokeballs section.
        assertEquals(Arrays.asList(data(PixelmonItems.potion, 7), data(PixelmonItems.superPotion, 2)), list(BagSection.HP));
        assertEquals(Arrays.asList(data(PixelmonItems.pokeBall, 5), data(PixelmonItems.greatBall, 1)), list(BagSection.Pokeballs));
    }

    @Test
    public void battleBagReadsTheBagTagWhenTheCapabilityHasNothingForTheSection() {
        carry(new ItemStack(PixelmonItems.potion, 3));
        ItemStack client = mc.field_71439_g.field_71071_by.func_70301_a(0);
        // Emptying only the client capability leaves the tag listing 3 potions, and the list falls
        // back to those.
        cap(client).changeItemTypeCount(PixelmonItems.potion, -3);
        assertEquals(0, cap(client).getStacksForBagSection(BagSection.HP).size());
        assertEquals(Arrays.asList(data(PixelmonItems.potion, 3)), list(BagSection.HP));
    }

    @Test
    public void bagPacketUsesTheBagsItemInTheBattleAndTakesItFromTheBag() {
        carry(new ItemStack(PixelmonItems.potion, 2));
        battle(10);
        // The bag screen is open when the packet arrives; using the item must close it and return
        // the player to the inventory container.
        Pixlplus.Items.bag.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        assertTrue(mc.field_71462_r instanceof PokeBagGui);
        choose(PixelmonItems.potion);
        assertNull(mc.field_71462_r);
        assertSame(player.field_71069_bz, player.field_71070_bA);
        // The potion raises health from 10 to 30, and both the capability and the tag drop from 2
        // to 1.
        assertEquals(30, mon.getHealth());
        assertEquals(1, inBag(PixelmonItems.potion));
        assertEquals(1, inTag(PixelmonItems.potion));
    }

    @Test
    public void useItemPacketTakesOneFromTheBag() {
        carry(new ItemStack(PixelmonItems.potion, 3));
        // UseItem takes one potion, going from 3 to 2 in both places.
        Pixelmon.network.sendToServer(new UseItem(Item.func_150891_b(PixelmonItems.potion)));
        assertEquals(2, inBag(PixelmonItems.potion));
        assertEquals(2, inTag(PixelmonItems.potion));
        // With the tag cleared, using a Poké Ball that the bag never held leaves the potion count
        // alone.
        bag.func_77982_d(null);
        Pixelmon.network.sendToServer(new UseItem(Item.func_150891_b(PixelmonItems.pokeBall)));
        assertEquals(2, inBag(PixelmonItems.potion));
        // Only the tag still lists the potions: nothing can be taken.
        carry(new ItemStack(PixelmonItems.potion, 2));
        cap(bag).changeItemTypeCount(PixelmonItems.potion, -2);
        Pixelmon.network.sendToServer(new UseItem(Item.func_150891_b(PixelmonItems.potion)));
        assertEquals(2, inTag(PixelmonItems.potion));
    }

    @Test
    public void nothingIsTakenFromTheBagWhenTheInventoryHoldsTheItem() {
        carry(new ItemStack(PixelmonItems.potion, 2));
        battle(10);
        // The potion in the inventory is used instead of the bag's: it is consumed, the Pokémon
        // still heals to 30, and the bag keeps both of its potions.
        player.field_71071_by.func_70299_a(3, new ItemStack(PixelmonItems.potion, 1));
        choose(PixelmonItems.potion);
        assertEquals(30, mon.getHealth());
        assertEquals(2, inBag(PixelmonItems.potion));
        assertTrue(player.field_71071_by.func_70301_a(3).func_190926_b());
    }

    @Test
    public void itemOnlyInTheInventoryIsUsedOnceAndTheBagIsLeftAlone() {
        carry(new ItemStack(PixelmonItems.pokeBall, 3));
        battle(10);
        // The bag holds only Poké Balls, so the inventory stack drops from 2 to 1 and the bag
        // still has just slot 0.
        player.field_71071_by.func_70299_a(3, new ItemStack(PixelmonItems.potion, 2));
        choose(PixelmonItems.potion);
        assertEquals(30, mon.getHealth());
        assertEquals(1, player.field_71071_by.func_70301_a(3).func_190916_E());
        assertEquals(Arrays.asList(0), cap(bag).getNonEmptySlots());
    }

    @Test
    public void underEmbargoOnlyPokeBallsAreTakenFromTheBag() {
        carry(new ItemStack(PixelmonItems.potion, 2), new ItemStack(PixelmonItems.pokeBall, 3));
        battle(10);
        // Embargo blocks the potion, leaving 2 in the bag, while a Poké Ball is still taken, going
        // from 3 to 2 in both the capability and the tag.
        wrapper.status.add(StatusType.Embargo);
        choose(PixelmonItems.potion);
        assertEquals(2, inBag(PixelmonItems.potion));
        choose(PixelmonItems.pokeBall);
        assertEquals(2, inBag(PixelmonItems.pokeBall));
        assertEquals(2, inTag(PixelmonItems.pokeBall));
    }

    @Test
    public void battleNotFoundOrNotWaitingUsesNothing() {
        carry(new ItemStack(PixelmonItems.potion, 2));
        battle(10);
        // Battle index -1 matches no registered battle, so the player gets the battlenotfound chat
        // key.
        Pixelmon.network.sendToServer(new BagPacket(mon.getUUID(), Item.func_150891_b(PixelmonItems.potion), -1, 0));
        assertEquals(Arrays.asList("bagpacket.battlenotfound"), player.chat);
        // A battle that is no longer waiting ignores the choice without another chat message:
        // health stays 10 and the bag keeps 2 potions.
        battle.waiting = false;
        choose(PixelmonItems.potion);
        assertEquals(10, mon.getHealth());
        assertEquals(2, inBag(PixelmonItems.potion));
        assertEquals(1, player.chat.size());
    }
}
