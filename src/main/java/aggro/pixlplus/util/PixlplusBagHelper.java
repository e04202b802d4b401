/*
 * Static helpers that sort Pixelmon items into the battle bag's four sections or the mod's own bag
 * sections, and that find a bag stack on a player. They also hold the default bag colours that the
 * item colour handler falls back on.
 */
package aggro.pixlplus.util;

import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.IBattleBag;
import aggro.pixlplus.items.ItemBag;

import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.enums.battle.BagSection;
import com.pixelmonmod.pixelmon.items.ItemBattleItem;
import com.pixelmonmod.pixelmon.items.ItemMedicine;
import com.pixelmonmod.pixelmon.items.ItemPPRestore;
import com.pixelmonmod.pixelmon.items.ItemPokeball;
import com.pixelmonmod.pixelmon.items.ItemStatusAilmentHealer;
import com.pixelmonmod.pixelmon.items.ItemTM;
import com.pixelmonmod.pixelmon.items.ItemTechnicalMove;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryGinema;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryJuice;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryLeppa;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryRestoreHP;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryStatus;
import com.pixelmonmod.pixelmon.items.heldItems.ItemMentalHerb;
import com.pixelmonmod.pixelmon.items.heldItems.ItemWhiteHerb;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PixlplusBagHelper {
    public static final int MAX_SIZE = 135;
    /**
     * Layers 0 and 1 share this red default; POKEBAG_DEFAULT_1 is the same Color object.
     */
    public static final Color POKEBAG_DEFAULT_0 = new Color(210,63,63);
    public static final Color POKEBAG_DEFAULT_1 = POKEBAG_DEFAULT_0;
    public static final Color POKEBAG_DEFAULT_2 = Color.GRAY;


    /**
     * The tests run in order, so an item that passes both the first and second check is placed in
     * StatusRestore, not HP. Items outside the four sections, such as a TM, get null.
     */
    @Nullable
    public static BagSection getBagSection(Item item) {
        if (item instanceof ItemStatusAilmentHealer || item == PixelmonItems.fullRestore || item instanceof ItemBerryStatus || item instanceof ItemMentalHerb || item instanceof ItemBerryGinema || item instanceof ItemWhiteHerb) {
            return BagSection.StatusRestore;
        } else if (item instanceof ItemMedicine || item instanceof ItemBerryRestoreHP || item instanceof ItemBerryJuice || item instanceof ItemPPRestore || item instanceof ItemBerryLeppa) {
            return BagSection.HP;
        } else if (item instanceof ItemBattleItem) {
            return BagSection.BattleItems;
        } else {
            return item instanceof ItemPokeball ? BagSection.Pokeballs : null;
        }
    }

    @Nullable
    public static IPokeBag.PokeBagSection getPokeBagSection(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (item instanceof ItemStatusAilmentHealer || item == PixelmonItems.fullRestore || item instanceof ItemBerryStatus || item instanceof ItemMentalHerb || item instanceof ItemBerryGinema || item instanceof ItemWhiteHerb) {
            return IPokeBag.PokeBagSection.HEAL;
        } else if (item instanceof ItemMedicine || item instanceof ItemBerryRestoreHP || item instanceof ItemBerryJuice || item instanceof ItemPPRestore || item instanceof ItemBerryLeppa) {
            return IPokeBag.PokeBagSection.HEAL;
        } else if (item instanceof ItemBattleItem) {
            return IPokeBag.PokeBagSection.BATTLE;
        } else if (item instanceof ItemPokeball) {
            return IPokeBag.PokeBagSection.POKEBALL;
        } else if (item instanceof ItemTechnicalMove || item instanceof ItemTM) {
            return IPokeBag.PokeBagSection.TMHM;
        } else {
            return IPokeBag.PokeBagSection.MISC;
        }
    }

    /**
     * True only for items in one of getBagSection's four groups; a TM or any other item returns
     * false.
     */
    public static boolean isBagSectionItem(Item item) {
        return PixlplusBagHelper.getBagSection(item) != null;
    }

    /**
     * Checks two of the player's stacks first, then the CHEST slot if that slot passes its check,
     * and takes the first of these that holds an ItemBag. It returns the empty stack, never null,
     * when no bag is found anywhere.
     */
    public static ItemStack getUsingBag(EntityPlayer player) {
        ItemStack bagstack = player.func_184614_ca().func_77973_b() instanceof ItemBag ? player.func_184614_ca() : player.func_184592_cb().func_77973_b() instanceof ItemBag ? player.func_184592_cb() : player.func_190630_a(EntityEquipmentSlot.CHEST) && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() instanceof ItemBag ? player.func_184582_a(EntityEquipmentSlot.CHEST) : ItemStack.field_190927_a;
        if (bagstack.func_190926_b()) {
            // Fallback search of the main inventory list; if several bags are there, findAny may
            // return any one of them.
            bagstack = player.field_71071_by.field_70462_a.stream().filter(item -> item.func_77973_b() instanceof ItemBag).findAny().orElse(ItemStack.field_190927_a);
        }
        return bagstack;
    }

    /**
     * Here the item must be an IBattleBag, and only the CHEST slot and the main inventory are
     * searched.
     */
    public static ItemStack getBattleBag(EntityPlayer player) {
        ItemStack pokebag = player.func_190630_a(EntityEquipmentSlot.CHEST) && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() instanceof IBattleBag ? player.func_184582_a(EntityEquipmentSlot.CHEST) : ItemStack.field_190927_a;
        if (pokebag.func_190926_b()) {
            List<ItemStack> maininv = player.field_71071_by.field_70462_a;
            // Inventory stacks must also carry a POKEBAG capability that is an IPokeBag; the chest
            // stack above is taken without this check.
            pokebag = maininv.stream().filter((i) -> i.getCapability(PokeBagProvider.POKEBAG, null) != null && i.getCapability(PokeBagProvider.POKEBAG, null) instanceof IPokeBag && i.func_77973_b() instanceof IBattleBag).findAny().orElse(ItemStack.field_190927_a);
        }
        return pokebag;
    }
}
