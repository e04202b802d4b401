/*
 * Builds the battle menu's item list for one section by merging counts from the player's bag with
 * matching stacks from the player's own inventory. Entries are keyed by Item so each item appears
 * once with a summed count, and the list is sorted by ItemData id. The bag is read only when some
 * inventory stack holds an IBattleBag item; its capability view is tried first, and ItemBag's
 * stored item list is the fallback when that view gives nothing.
 */
package aggro.pixlplus.client.battle;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.IBattleBag;
import aggro.pixlplus.items.ItemBag;
import aggro.pixlplus.util.PixlplusBagHelper;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.client.gui.battles.ClientBattleManager;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.enums.battle.BagSection;
import com.pixelmonmod.pixelmon.items.ItemBattleItem;
import com.pixelmonmod.pixelmon.items.ItemData;
import com.pixelmonmod.pixelmon.items.ItemMedicine;
import com.pixelmonmod.pixelmon.items.ItemPPRestore;
import com.pixelmonmod.pixelmon.items.ItemPokeball;
import com.pixelmonmod.pixelmon.items.ItemStatusAilmentHealer;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryGinema;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryJuice;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryLeppa;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryRestoreHP;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryStatus;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMentalHerb;
import com.pixelmonmod.pixelmon.items.heldItems.ItemWhiteHerb;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PixlplusClientBattleManager extends ClientBattleManager {
    @Override
    public List<ItemData> getBagItems(BagSection section) {
        // Keyed by Item so bag and inventory stacks of one item merge: 5 in the bag plus 3 in a
        // slot gives one entry with count 8.
        Map<Item, ItemData> map = new HashMap<>();
        EntityPlayerSP playerSP = Minecraft.func_71410_x().field_71439_g;
        InventoryPlayer inventory = Minecraft.func_71410_x().field_71439_g.field_71071_by;
        // Joins field_70462_a, field_70460_b and field_184439_c into one list, used both for the
        // IBattleBag check and for the inventory scan below.
        List<ItemStack> maininv = new ArrayList<>();
        maininv.addAll(inventory.field_70462_a);
        maininv.addAll(inventory.field_70460_b);
        maininv.addAll(inventory.field_184439_c);
        if (maininv.stream().anyMatch(itemStack -> itemStack.func_77973_b() instanceof IBattleBag)) {
            // Only the single stack returned by PixlplusBagHelper.getBattleBag is read, even when
            // more than one IBattleBag is carried.
            ItemStack pokebag = PixlplusBagHelper.getBattleBag(playerSP);
            if (pokebag != ItemStack.field_190927_a) {
                IPokeBag bag = pokebag.getCapability(PokeBagProvider.POKEBAG, null);
                List<ItemStack> bagstacks = bag.getBattleStacksForBagSection(section);
                if (bagstacks == null || bagstacks.size() <= 0)
                {
                    // Nothing found through the capability, fall back to the bag's stored items
                    bagstacks = new ArrayList<>();
                    // Stored stacks are kept on a section match alone, without the func_190926_b()
                    // test that getBattleStacksForBagSection applies.
                    List<ItemStack> storedStacks = ItemBag.getBagItems(pokebag);
                    if (storedStacks != null)
                    {
                        for (int i = 0; i < storedStacks.size(); i++) {
                            ItemStack storedStack = storedStacks.get(i);
                            if (PixlplusBagHelper.getBagSection(storedStack.func_77973_b()) == section) {
                                bagstacks.add(storedStack);
                            }
                        }
                    }
                }
                if (bagstacks != null && bagstacks.size() > 0) {
                    for (ItemStack bagstack : bagstacks) {
                        if (map.containsKey(bagstack.func_77973_b())) {
                            map.get(bagstack.func_77973_b()).count += bagstack.func_190916_E();
                        } else {
                            map.put(bagstack.func_77973_b(), new ItemData(bagstack.func_77973_b(), bagstack.func_190916_E()));
                        }
                    }
                } else if (Minecraft.func_71410_x().field_71439_g.func_184812_l_()) {
                }
            }
        }
        // Inventory stacks are classified by fixed Pixelmon item classes per section rather than
        // by PixlplusBagHelper, so the bag and inventory paths can place an item in different
        // sections.
        for (int i = 0; i < maininv.size(); i++)
        {
            if (maininv.get(i) != null)
            {
                Item item = maininv.get(i).func_77973_b();
                boolean valid = false;
                // A section without a case leaves valid false, so its inventory stacks add
                // nothing.
                switch(section) {
                    case StatusRestore:
                        valid = item instanceof ItemStatusAilmentHealer || item == PixelmonItems.fullRestore || item instanceof ItemBerryStatus || item instanceof ItemMentalHerb || item instanceof ItemBerryGinema || item instanceof ItemWhiteHerb;
                        break;
                    case BattleItems:
                        valid = item instanceof ItemBattleItem;
                        break;
                    case HP:
                        valid = item instanceof ItemMedicine || item instanceof ItemBerryRestoreHP || item instanceof ItemBerryJuice || item instanceof ItemPPRestore || item instanceof ItemBerryLeppa;
                        break;
                    case Pokeballs:
                        valid = item instanceof ItemPokeball;
                }
                if (valid) {
                    if (map.containsKey(item))
                    {
                        ItemData existing = map.get(item);
                        existing.count += maininv.get(i).func_190916_E();
                    }
                    else
                    {
                        map.put(item, new ItemData(item, maininv.get(i).func_190916_E()));
                    }
                }
            }
        }
        List<ItemData> list = Lists.newArrayList(map.values());
        // Sorts by ascending ItemData id, so the caller never sees the HashMap's iteration order.
        list.sort(Comparator.comparingInt((data) -> data.id));
        return list;
    }
}
