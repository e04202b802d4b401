/*
 * Builds a screen over a bag item's PokeBagCapability inventory. The constructor loads the item's
 * NBT into the capability, adds amount bag slots followed by the 27 main and 9 hotbar slots of the
 * player's inventory, and locks whichever of those holds the bag stack itself. UpdateSlotPositions
 * then swaps the bag slot objects so the indices of one section fill the first visible grid
 * positions, empty bag slots come next, and the rest is moved off screen. While canUseItem is set,
 * choosing something (ischosen or chosenID >= 0) makes the non-locked slots refuse input and
 * removal. applyPokemonEffect uses a stack on a party Pokémon and reports the result with
 * ApplyBagItemMessage and UseInBagMessage, while func_75142_b and func_75134_a write the
 * capability back into the bag's tag.
 */
package aggro.pixlplus.containers;

import aggro.pixlplus.capabilities.PokeBagCapability;
import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.interfaces.IPokeBag.PokeBagSection;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.common.network.packet.ApplyBagItemMessage;
import aggro.pixlplus.common.network.packet.PixlplusPacketHandler;
import aggro.pixlplus.common.network.packet.UseInBagMessage;
import aggro.pixlplus.items.ItemBag;
import aggro.pixlplus.util.PixlplusBagHelper;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.LearnMoveController;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.client.storage.ClientStorageManager;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;
import com.pixelmonmod.pixelmon.config.PixelmonConfig;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.links.DelegateLink;
import com.pixelmonmod.pixelmon.enums.battle.BagSection;
import com.pixelmonmod.pixelmon.enums.technicalmoves.Gen8TechnicalRecords;
import com.pixelmonmod.pixelmon.enums.technicalmoves.ITechnicalMove;
import com.pixelmonmod.pixelmon.items.IMedicine;
import com.pixelmonmod.pixelmon.items.ItemMedicine;
import com.pixelmonmod.pixelmon.items.ItemPotion;
import com.pixelmonmod.pixelmon.items.ItemStatusAilmentHealer;
import com.pixelmonmod.pixelmon.items.ItemTM;
import com.pixelmonmod.pixelmon.items.ItemTechnicalMove;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryRestoreHP;
import com.pixelmonmod.pixelmon.items.heldItems.ItemBerryStatus;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.util.helpers.ReflectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Container slot order matters throughout: bag slots sit at container indices 0 to amount-1, so
 * container index i is the slot for bag index i, and the player inventory slots follow them.
 */
public class PokeBagContainer extends Container {

    /**
     * The bag stack being shown; it is compared by reference (==) with slot contents to stop the
     * bag from being moved, swapped or transferred.
     */
    public ItemStack pokebag;
    /**
     * Same object as bagCapability, held as an item handler; every bag slot reads and writes
     * through it.
     */
    public IItemHandler bag;
    public PokeBagCapability bagCapability;
    /**
     * The list last passed to UpdateSlotPositions, handed out as-is by getIndicesForSlots.
     */
    private List<Integer> slotindices = new ArrayList<Integer>();
    /**
     * Number of bag slots built by the constructor, and the loop bound in UpdateSlotPositions and
     * setSlotsForIndices.
     */
    public int amount = PixlplusBagHelper.MAX_SIZE;
    public int showamt = 27; //Display out of this visible amount, scroll for more
    /**
     * Inventory index of the bag stack, -1 until found; it is sent in UseInBagMessage when an item
     * from a bag slot is used up.
     */
    public int stackindex = -1;
    /**
     * The SlotLocked that covers the bag's own inventory slot.
     */
    public Slot stackslot;
    @Nullable
    public ItemStack transferslot = null;
    InventoryPlayer playerInv;
    public PlayerPartyStorage storage;
    public EntityPlayer player;
    /**
     * canUseItem turns the chosen-state gating on: when it is false, getCanUse returns true
     * whatever ischosen and chosenID hold. The other three flags allow medicine, berries and
     * TMs/TRs in applyPokemonEffect; berries and TMs start disabled.
     */
    public boolean canUseItem = true;
    public boolean canUsePotion = true;
    public boolean canUseBerry = false;
    public boolean canUseTMHM = false;
    /**
     * Together with chosenID, marks that something is chosen; while canUseItem is true this blocks
     * slot use and, through func_94530_a and func_94531_b, blocks drags.
     */
    public boolean ischosen = false;
    /**
     * Set by UpdateSlotPositions to the section list length capped at amount.
     */
    public  int slotsize = PixlplusBagHelper.MAX_SIZE;
    /**
     * Current section, checked by isBannedItem and sent along in UseInBagMessage.
     */
    public IPokeBag.PokeBagSection section = IPokeBag.PokeBagSection.MISC;
    public int chosenID = -1;

    /**
     * Bag slot with a canUse switch that setSlotsForIndices flips, so a slot can be turned off
     * without being removed from the container.
     */
    public class SlotIH extends SlotItemHandler {

        public boolean canUse = true;

        public SlotIH(IItemHandler inventory, int id, int xpos, int ypos) {
            super(inventory, id, xpos, ypos);
        }

        public boolean getCanUse() {
            // Example: with canUseItem true, the slot works only while nothing is chosen (ischosen
            // false and chosenID -1). With canUseItem false it works whenever canUse is set.
            return (canUse && ((!ischosen && chosenID < 0 && canUseItem) || !canUseItem));
        }

        @Override
        public boolean func_75214_a(@Nonnull ItemStack stack) {
            return super.func_75214_a(stack) && getCanUse();
        }

        @Override
        public boolean func_82869_a(EntityPlayer playerIn) {
            return super.func_82869_a(playerIn) && getCanUse();
        }

        @Override
        public void func_75218_e() {
            super.func_75218_e();
        }

        /**
         * Also needs canUse, so slots switched off by setSlotsForIndices report false here even
         * while their handler still has the stack.
         */
        @Override
        public boolean func_111238_b() {
            return super.func_111238_b() && canUse;
        }
    }

    /**
     * Bag slot bound to one PokeBagSection; it only accepts stacks that getSectionFromItem puts in
     * the same section, and only while getCanUse holds.
     */
    public class SlotSection extends SlotItemHandler {

        public PokeBagSection section;

        public SlotSection(IItemHandler inventory, int id, int xpos, int ypos, PokeBagSection section) {
            super(inventory, id, xpos, ypos);
            this.section = section;
        }

        public boolean getCanUse() {
            // Same gate as SlotIH.getCanUse, minus the canUse switch.
            return ((!ischosen && chosenID < 0 && canUseItem) || !canUseItem);
        }


        @Override
        public boolean func_75214_a(@Nonnull ItemStack stack) {
            return (getSectionFromItem(stack) == section && getCanUse() && super.func_75214_a(stack));
        }

        @Override
        public boolean func_82869_a(EntityPlayer playerIn) {
            return getCanUse() && super.func_82869_a(playerIn);
        }

        @Override
        public void func_75218_e() {
            super.func_75218_e();
        }

        @Override
        public boolean func_111238_b() {
            return super.func_111238_b();
        }
    }

    /**
     * Stands in for the inventory slot that holds the bag stack. Every check here returns false or
     * field_190927_a, and func_184996_a also returns early on it, so the bag cannot be picked up
     * or replaced from this screen.
     */
    public class SlotLocked extends Slot {

        public SlotLocked(IInventory inventory, int id, int xpos, int ypos) {
            super(inventory, id, xpos, ypos);
        }

        @Override
        public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
            return ItemStack.field_190927_a;
        }

        @Override
        public boolean func_75214_a(@Nonnull ItemStack stack) {
            return false;
        }

        @Override
        public boolean func_82869_a(EntityPlayer playerIn) {
            return false;
        }

        @Override
        public void func_75218_e() {
            super.func_75218_e();
        }

        @Override
        public boolean func_111238_b() {
            return super.func_111238_b();
        }
    }

    /**
     * Behaves exactly like SlotIH. The separate type lets UpdateSlotPositions count the empty
     * slots it has placed inside the visible grid.
     */
    public class SlotIE extends SlotIH {

        public SlotIE(IItemHandler inventory, int id, int x, int y) {
            super(inventory, id, x, y);
        }

    }

    /**
     * Ignores the position it is given and sits at -1016,-1016, outside the drawn area, so bag
     * slots outside the current view stay in the container at their index.
     */
    public class SlotInactive extends SlotIH {

        public SlotInactive(IItemHandler inventory, int id, int xpos, int ypos) {
            super(inventory, id, -1016, -1016);
        }
    }

    public PokeBagContainer(InventoryPlayer playerInv, ItemStack stack, EntityPlayer player, World world) {

        // The cast assumes the provider's capability is a PokeBagCapability.
        this.bagCapability = (PokeBagCapability) stack.getCapability(PokeBagProvider.POKEBAG, null);
        NBTTagCompound nbt = ItemBag.getBagTag(stack);

        this.playerInv = playerInv;

        // The party comes from ClientStorageManager when field_72995_K is set, and from the server
        // storage manager otherwise, which casts player to EntityPlayerMP.
        if (world.field_72995_K)
            this.storage = ClientStorageManager.party;
        if (!world.field_72995_K)
            this.storage = Pixelmon.storageManager.getParty((EntityPlayerMP) player);

        // The player is looked up again by UUID in the given world, so this.player is the world's
        // own entity for that UUID.
        this.player = world.func_152378_a(player.func_110124_au());

        if (nbt != null) {

            List<ItemStack> items = ItemBag.getBagItems(stack);
            if (items != null) {

                // The tag is loaded only when the stored item list has entries or the capability
                // holds nothing. This way a filled capability is not overwritten by a tag with an
                // empty list.
                if (!items.isEmpty() || bagCapability.getAllStacks().isEmpty()) {

                    bagCapability.deserializeNBT(nbt);

                }

            }

        }

        this.pokebag = stack;

        this.bag = bagCapability;

        //If item is in the "main inventory"
        stackindex = playerInv.func_194014_c(pokebag);

        //If item is in an armor slot
        if (playerInv.field_70460_b.contains(stack)) {

            // An armor slot holding the bag gets index 38. A later match in the main or hotbar
            // loops below overwrites stackindex.
            stackindex = 38;

        }


        // slotoff and currleft are never changed in this method, so they stay 0 in the loop
        // checks.
        int id = 0;
        int xoff = 0;
        int yoff = 0;
        int slotoff = 0;
        int currleft = 0;

        // This builds ceil(amount / 9) rows of bag slots, which is 15 rows for amount 135.
        // Building stops early once id reaches amount. slotoff and currleft stay 0 here, so the
        // getSlots check only ends the loop when the handler has no slots at all.
        for (int i = 0; i < Math.ceil(amount / 9f); ++i) {

            // Rows wrap every three, so rows 3, 6, 9 and so on land on the same three screen rows
            // as rows 0 to 2. The overlap lasts until UpdateSlotPositions lays the slots out
            // again.
            yoff = (i % 3);

            for (int j = 0; j < 9; ++j) {

                xoff = j;

                if (slotoff + currleft >= bagCapability.getSlots() || id >= amount) {
                    break;
                }

                // Bag slot id goes to container index id, which UpdateSlotPositions relies on when
                // it looks up field_75151_b.get(trueindex).
                this.func_75146_a(new SlotIH(bagCapability, id, 8 + xoff * 18, 32 + yoff * 18));

                id++;

            }

            if (slotoff + currleft >= bagCapability.getSlots() || id >= amount) {
                break;
            }

        }

        //Adds player inventory's slots (except the hotbar) to the bag.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory index j + i*9 + 9 covers 9 to 35. For example, i=1 and j=2 gives index
                // 20 at x=44, y=107. The bag's own stack, found by reference, gets a SlotLocked
                // instead.
                if (playerInv.func_70301_a(j + i * 9 + 9) != pokebag) {

                    this.func_75146_a(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 89 + i * 18) {
                        public boolean getCanUse() {

                            return ((!ischosen && chosenID < 0 && canUseItem) || !canUseItem);

                        }
                        @Override
                        public boolean func_75214_a(@Nonnull ItemStack stack) {
                            return super.func_75214_a(stack) && getCanUse();
                        }

                        @Override
                        public boolean func_82869_a(EntityPlayer playerIn) {
                            return super.func_82869_a(playerIn) && getCanUse();
                        }
                    });

                } else {

                    // The locked slot takes the same inventory index and position, so the layout
                    // has no gap.
                    this.stackslot = this.func_75146_a(new SlotLocked(playerInv, j + i * 9 + 9, 8 + j * 18, 89 + i * 18));
                    stackindex = j + i * 9 + 9;

                }
                id++;
            }
        }
        //Adds player inventory's hotbar to the bag
        for (int k = 0; k < 9; ++k) {

            // Hotbar indices 0 to 8 sit in one row at y=147, with the same locking rule for the
            // bag stack.
            if (playerInv.func_70301_a(k) == pokebag) {

                this.stackslot = this.func_75146_a(new SlotLocked(playerInv, k, 8 + k * 18, 147));
                stackindex = k;

            } else {

                this.func_75146_a(new Slot(playerInv, k, 8 + k * 18, 147) {
                    public boolean getCanUse() { return ((!ischosen && chosenID < 0 && canUseItem) || !canUseItem);

                    }

                    @Override
                    public boolean func_75214_a(@Nonnull ItemStack stack) {
                        return super.func_75214_a(stack) && getCanUse();
                    }

                    @Override
                    public boolean func_82869_a(EntityPlayer playerIn) {
                        return super.func_82869_a(playerIn) && getCanUse();
                    }
                });

            }
            id++;

        }

        // The first layout shows the MISC section from offset 0, which replaces every bag slot
        // built above.
        UpdateSlotPositions(0, getSlotsForPokeBagSection(PokeBagSection.MISC, (IPokeBag)this.bag));

    }

    /**
     * Uses the IPokeBag query path (usenew false).
     */
    public static List<Integer> getSlotsForPokeBagSection(PokeBagSection section, IPokeBag bag) {
        return getSlotsForPokeBagSection(section, bag, false);
    }

    /**
     * With usenew set, the capability's sectionSizes entry gives a start and a count, and the
     * slots are the consecutive indices from that start. For example, a start of 10 and a count of
     * 3 gives 10, 11 and 12. Without an entry, all non-empty slots are used. A bag that is not a
     * PokeBagCapability yields an empty list.
     */
    public static List<Integer> getSlotsForPokeBagSection(PokeBagSection section, IPokeBag bag, boolean usenew) {

        List<Integer> slots = new ArrayList<Integer>();

        if (usenew) {
            if (bag instanceof PokeBagCapability) {
                PokeBagCapability bagc = (PokeBagCapability)bag;
                if (bagc.sectionSizes.containsKey(section)) {
                    int index = bagc.sectionSizes.get(section).func_76341_a();
                    int sz = bagc.sectionSizes.get(section).func_76340_b();
                    for (int i = 0; i < sz; i++) {
                        slots.add(index + i);
                    }
                } else {
                    slots.addAll(bag.getNonEmptySlots());
                }
            }
        } else {

            // ALL and any unmatched section ask the bag with a null BagSection. POKEBALL maps to
            // BagSection.Pokeballs, and TMHM has its own query.
            switch (section) {

                case ALL:
                    slots.addAll(bag.getSlotsForBagSection(null));
                    break;
                case POKEBALL:
                    slots.addAll(bag.getSlotsForBagSection(BagSection.Pokeballs));
                    break;
                case TMHM:
                    slots.addAll(bag.getSlotsForTMHM());
                    break;
                case BATTLE:
                    slots.addAll(bag.getSlotsForPokeBagSection(PokeBagSection.BATTLE));
                    break;
                case HEAL:
                    slots.addAll(bag.getSlotsForPokeBagSection(PokeBagSection.HEAL));
                    break;
                case MISC:
                    slots.addAll(bag.getSlotsForPokeBagSection(PokeBagSection.MISC));
                    break;
                default:
                    slots.addAll(bag.getSlotsForBagSection(null));
                    break;

            }

        }

        return slots;

    }

    /**
     * Items in BagSection BattleItems, HP, Pokeballs or StatusRestore map to BATTLE, HEAL,
     * POKEBALL and HEAL. Among the rest, ItemTechnicalMove and ItemTM stacks give TMHM and
     * everything else gives ALL. For example, an HP item returns HEAL before the TM check is
     * reached.
     */
    public static PokeBagSection getSectionFromItem(ItemStack item) {

        BagSection sect = PixlplusBagHelper.getBagSection(item.func_77973_b());

        if (sect != null) {

            switch (sect) {

                case BattleItems:
                    return PokeBagSection.BATTLE;
                case HP:
                    return PokeBagSection.HEAL;
                case Pokeballs:
                    return PokeBagSection.POKEBALL;
                case StatusRestore:
                    return PokeBagSection.HEAL;
                default:
                    break;

            }

        }

        if (!(item.func_77973_b() instanceof ItemTechnicalMove) && !(item.func_77973_b() instanceof ItemTM))
            return PokeBagSection.ALL;

        return PokeBagSection.TMHM;

    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // After the parent runs, the capability is saved into the bag's tag. applyPokemonEffect
        // calls this at its end so item use is written to the stack.
        ItemBag.setBagTag(pokebag, pokebag.getCapability(PokeBagProvider.POKEBAG, null));
    }

    public List<Integer> getIndicesForSlots() {
        return this.slotindices;
    }

    public void setSlotsForIndices(List<Integer> indices) {
        // Bag slot i is pointed at indices[i] and switched on; bag slots past the list's end are
        // switched off. For example, with [4, 9] slot 0 gets 4, slot 1 gets 9, and slots 2 to 134
        // get canUse false. Player inventory slots are skipped.
        for (int i = 0; i < amount; i++) {

            Slot slot = this.func_75139_a(i);

            if (!(slot.field_75224_c instanceof InventoryPlayer)) {

                if (slot instanceof SlotIH) {

                    SlotIH slotih = (SlotIH)slot;
                    if (i < indices.size()) {

                        slotih.field_75222_d = indices.get(i);
                        slotih.canUse = true;

                    } else {

                        slotih.canUse = false;

                    }
                }
            }
        }
    }

    public void UpdateSlotPositions(int index, List<Integer> slots) {

        // Lays out the whole list; the length passed on is the list size.
        int length = slots.size();

        UpdateSlotPositions(index, length, slots);

    }

    public void UpdateSlotWith(Slot newslot, Slot old) {

        // The new slot takes old's field_75222_d and old's place in field_75151_b, so container
        // indices of all other slots stay the same.
        newslot.field_75222_d = old.field_75222_d;
        field_75151_b.set(field_75151_b.indexOf(old), newslot);
        field_75151_b.remove(old);
        old = null;

    }


    @Override
    public boolean func_94530_a(ItemStack stack, Slot slotIn) {
        // Drag handling is refused for the bag stack, locked slots, and anything while ischosen is
        // set.
        return super.func_94530_a(stack, slotIn) && stack != pokebag && !(slotIn instanceof SlotLocked) && !ischosen;
    }

    @Override
    public boolean func_94531_b(Slot slotIn) {
        return super.func_94531_b(slotIn) && slotIn.func_75211_c() != pokebag && !(slotIn instanceof SlotLocked) && !ischosen;
    }

    //Bags themselves can't be moved around inside the bag
    public boolean isBannedItem(ItemStack stack) {

        // Only ItemBag stacks count as banned; the section comparison below returns false as well,
        // so every other stack passes.
        if (stack.func_77973_b() instanceof ItemBag)
            return true;

        if (section != PokeBagSection.ALL && PixlplusBagHelper.getPokeBagSection(stack) != this.section) {

           return false;

        }

        return false;

    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {

        // For SWAP, dragType is used as a player inventory index 0 to 8. The swap is cancelled if
        // either side is the bag stack.
        if (clickTypeIn == ClickType.SWAP) {

            if (dragType >= 0 && dragType < 9 && slotId >= 0 && slotId < this.field_75151_b.size()) {

                Slot clickedSlot = this.field_75151_b.get(slotId);
                ItemStack swapped = playerInv.func_70301_a(dragType);
                ItemStack clickedStack = clickedSlot.func_75211_c();

                if (swapped == this.pokebag || clickedStack == this.pokebag)
                    return ItemStack.field_190927_a;

                // Finds the container slot over that inventory index. It cancels when that slot
                // has a stack and the clicked SlotSection would reject the swapped stack, or the
                // stack is the bag or a banned item.
                for (Slot slot : this.field_75151_b) {

                    if (slot.field_75224_c == this.playerInv && slot.getSlotIndex() == dragType && slot.func_75216_d()) {

                        if ((clickedSlot instanceof SlotSection && !clickedSlot.func_75214_a(swapped)) || slot.func_75211_c() == this.pokebag || isBannedItem(slot.func_75211_c())) {

                            return ItemStack.field_190927_a;

                        }

                    }

                }

            }

        }

        if (slotId >= 0 && slotId < this.field_75151_b.size()) {

            // func_75218_e runs on the clicked slot before the checks. Any click on a slot holding
            // the bag or an ItemBag returns field_190927_a without reaching the parent.
            Slot slot = this.field_75151_b.get(slotId);

            if (slot != null)
                slot.func_75218_e();

            if (slot != null) {

                if (slot.func_75216_d() && (slot.func_75211_c() == this.pokebag || isBannedItem(slot.func_75211_c())))
                    return ItemStack.field_190927_a;

                if (slot.func_75216_d() && slot instanceof SlotIH && isBannedItem(slot.func_75211_c())) {

                }

            }

            //If user pressed a locked slot
            if (slot != null && slot instanceof SlotLocked) {

                if (slot.func_75216_d() && chosenID >= 0 && ischosen && canUseItem) {


                }

                return ItemStack.field_190927_a;

            }

        }

        // Only clicks that passed every check above reach the parent's handling.
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);

    }

    public void UpdateSlotPositions(int index, int length, List<Integer> slots) {

        // Example with amount 135, showamt 27, slots [2, 5] and index 0: bag slot 2 gets grid
        // position 0 and slot 5 gets position 1. Empty non-section slots fill positions 2, 3 and
        // so on, and non-empty non-section slots become SlotInactive. index works as a scroll
        // offset: with index 1, slot 2 is hidden and slot 5 takes position 0.
        this.slotindices = slots;

        int amt = this.amount;
        int show = this.showamt;

        // fshowamt is the smaller of amount and showamt. With the defaults of 135 and 27 it is 27.
        // finallen caps the list length at amount.
        int fshowamt = (amt > show) ? show : amt;
        int finallen = (length > amt) ? amt : length;

        slotsize = finallen;
        int finalamt = (fshowamt > length) ? length : fshowamt;

        int id = 0;
        int xoff = 0;
        int yoff = 0;
        int slotoff = 0;
        // slotoff counts section slots placed so far, currleft is the room left in the visible
        // grid, and indcut counts section slots still to skip because of index.
        int currleft = fshowamt - slotoff;
        int currindex = 0;
        int indcut = index;
        int emptyindex = 0;

        for (int i = 0; i < amt; i++) {

            // This wraps an out-of-range index back into the handler's range. With 135 handler
            // slots, an index of 140 becomes 5. Because i only runs from 0 up to amount, the
            // negative branch below never fires.
            int trueindex = (i >= this.bag.getSlots()) ? i - this.bag.getSlots() : i;
            trueindex = (i < 0) ? i + this.bag.getSlots() : trueindex;

            if (slots.contains(trueindex)) {

                currindex = trueindex;

            }

            // Section slots take the next position after the earlier section slots. Other slots
            // take positions after all shown section slots: size - index, plus the empties already
            // placed. For example, with two section slots and index 0, the first empty goes to
            // position 2.
            int p = (slots.contains(trueindex)) ? slotoff : emptyindex + slots.size() - index;

            // Section slots skipped by index do not advance slotoff.
            slotoff += (slots.contains(trueindex) && indcut <= 0) ? 1 : 0;

            // currleft drops below zero once slotoff passes fshowamt. With fshowamt 27, the 28th
            // shown section slot gets currleft -1 and goes inactive.
            currleft = (fshowamt - slotoff);

            id = p;

            // Position p gives column p % 9 and row (p / 9) % 3. For example, p = 10 gives x = 26
            // and y = 50. Positions 27 and above wrap back onto the same three rows.
            xoff = id % 9;
            yoff = Math.max(0, Math.floorDiv(id, 9)) % 3;

            Slot newslot;

            if (currleft >= 0) {

                // A section slot past the skipped ones becomes SlotIH. A non-section slot whose
                // current container stack is empty becomes SlotIE when its position is below
                // fshowamt. Everything else, including section slots still being skipped, becomes
                // SlotInactive.
                newslot = (slots.contains(trueindex) && (currleft >= 0 && indcut <= 0)) ? ((section != PokeBagSection.ALL) ? new SlotIH(this.bag, trueindex, 8 + xoff * 18, 32 + yoff * 18) : new SlotIH(this.bag, trueindex, 8 + xoff * 18, 32 + yoff * 18)) : ((currleft >= 0 && trueindex < this.field_75151_b.size() && this.field_75151_b.get(trueindex).func_75211_c().func_190926_b()) ? ((currleft >= 0 && p < fshowamt) ? new SlotIE(this.bag, trueindex, 8 + xoff * 18, 32 + yoff * 18) : new SlotInactive(this.bag, trueindex, 8 + xoff * 18, 32 + yoff * 18)) : new SlotInactive(this.bag, trueindex, 8 + xoff * 18, 32 + yoff * 18));

                // Counting SlotIE slots pushes each following empty slot one grid position
                // further.
                if (newslot instanceof SlotIE)
                    emptyindex++;
                if (!slots.contains(trueindex) && this.field_75151_b.get(trueindex).func_75211_c().func_190926_b()) {

                }

            } else {

                // Section items beyond the visible count are moved off screen.
                newslot = new SlotInactive(this.bag, trueindex, 8 + xoff * 18, 32 + yoff * 18);

            }

            // The replacement lands at container index trueindex. The empty check above read the
            // slot that was there before, which has the same bag index.
            UpdateSlotWith(newslot, this.field_75151_b.get(trueindex));

            if (slots.contains(trueindex)) {

                // Each section slot passed, shown or skipped, uses up one step of the scroll
                // offset.
                indcut--;

            }

        }

    }

    /**
     * Same layout, with the indices taken from the bag's BagSection query.
     */
    public void UpdateSlotPositions(int index, int length, BagSection section) {

        List<Integer> slots = ((IPokeBag) this.bag).getSlotsForBagSection(section);

        UpdateSlotPositions(index, length, slots);

    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {

        super.func_75134_a(playerIn);
        // Closing saves the capability into the bag's tag.
        ItemBag.setBagTag(this.pokebag, this.pokebag.getCapability(PokeBagProvider.POKEBAG, null));

    }

    public boolean func_75145_c(EntityPlayer playerIn) {

        // Any player may keep this container open; no distance or item check is made.
        return true;

    }

    public static void applyPokemonEffectOnServer() {



    }

    public void applyPokemonEffect(Slot slot, int pkmn, UUID uuid) {

        // field_75222_d of the slot and the party position are sent, with uuid or else this
        // player's UUID. When field_72995_K is false, the same message also goes to all clients.
        PixlplusPacketHandler.INSTANCE.sendToServer(new ApplyBagItemMessage(slot.field_75222_d, pkmn, (uuid != null)? uuid : this.player.func_110124_au()));
        if (!this.player.field_70170_p.field_72995_K)
            PixlplusPacketHandler.INSTANCE.sendToAll(new ApplyBagItemMessage(slot.field_75222_d, pkmn, (uuid != null)? uuid : this.player.func_110124_au()));

    }

    /**
     * pkmn indexes storage.getTeam(). A null slot means the stack comes from
     * playerInv.func_70445_o(), and such requests send -1 as the slot number. With dotry false the
     * call only forwards the request.
     */
    public void applyPokemonEffect(Slot slot, int pkmn, UUID uuid, boolean dotry) {

        Pokemon pokemon = storage.getTeam().get(pkmn);

        boolean playstack = slot == null;

        // The locked bag slot is never used as a source.
        if (!playstack && slot instanceof SlotLocked)
            return;

        if (!playstack && slot instanceof SlotInactive)
            {


            }

        ItemStack stack = (playstack)? this.playerInv.func_70445_o() : slot.func_75211_c();

            if (pokemon != null) {

                EnumUpdateType[] updates = new EnumUpdateType[]{};

                DelegateLink pklink = new DelegateLink(pokemon);

                EntityPlayerMP pkplayer = null;

                // When field_72995_K is false, pkplayer is the Pokémon's owner or else this
                // container's player. Otherwise it is the client party's player, which may be
                // null.
                if (!player.field_70170_p.field_72995_K) {

                    pkplayer = ((pklink.getPlayerOwner() != null)? pklink.getPlayerOwner() : (EntityPlayerMP) this.player);

                } else {

                    pkplayer = (ClientStorageManager.party.getPlayer() != null)? ClientStorageManager.party.getPlayer() : null;

                }

                InventoryPlayer pkinv = (pkplayer != null)? pkplayer.field_71071_by : null;

                boolean success = false;
                boolean shrink = false;

                //For client, sends a message to the server to re-run the function; only the server syncs all clients.
                //For server, just proceed with the pokemon effect
                if (this.player.field_70170_p.field_72995_K || pkplayer == null || pkinv == null || !dotry) {

                    PixlplusPacketHandler.INSTANCE.sendToServer(new ApplyBagItemMessage((playstack)? -1 : slot.field_75222_d, pkmn, (uuid != null)? uuid : this.player.func_110124_au()));
                    if (!this.player.field_70170_p.field_72995_K)
                        PixlplusPacketHandler.INSTANCE.sendToAll(new ApplyBagItemMessage((playstack)? -1 : slot.field_75222_d, pkmn, (uuid != null)? uuid : this.player.func_110124_au()));

                }

                // The cooldown check reads from pkplayer, the owner or else this container's player.
                if ((pkplayer != null || pkinv != null) && !(stack.func_190926_b()) && (!pkplayer.func_184811_cZ().func_185141_a(stack.func_77973_b()) || !(pkplayer.func_184811_cZ().func_185143_a(stack.func_77973_b(), 0F) > 0))) {

                    // needsrevive means health at or below 0.
                    if (stack.func_77973_b() instanceof ItemMedicine && canUsePotion) {

                        Item item = stack.func_77973_b();

                        boolean needsrestore = pokemon.getStatus().type.isPrimaryStatus();

                        boolean needsheal = pokemon.getHealth() < pokemon.getMaxHealth();

                        boolean needsrevive = pokemon.getHealth() <= 0;
                        boolean isrevive = (item.equals(PixelmonItems.revivalHerb) || item.equals(PixelmonItems.revive) || item.equals(PixelmonItems.maxRevive));
                        boolean cantryrestore = needsrestore && ((item == PixelmonItems.fullHeal || item == PixelmonItems.fullRestore || item instanceof ItemStatusAilmentHealer || item instanceof IMedicine));
                        boolean cantryheal = needsheal;
                        boolean cantryrevive = needsrevive;

                        // Medicine is tried on a living Pokémon that is hurt or has a primary
                        // status a healing item can clear, or on a fainted one with a revival
                        // herb, revive or max revive. A fainted Pokémon given a plain potion is
                        // left untouched.
                        if ((!needsrevive && (((item instanceof ItemPotion) && cantryheal) || cantryrestore || cantryheal)) || (cantryrevive && isrevive))
                            success = (((ItemMedicine) item).useMedicine(pklink, 0));

                        if (success)
                            shrink = true;

                    } else if (stack.func_77973_b() instanceof ItemBerryRestoreHP && canUseBerry) {

                        ItemBerryRestoreHP berry = (ItemBerryRestoreHP) stack.func_77973_b();
                        // The berry's heal method is read from its private field "healMethod" and
                        // applied the same way as medicine.
                        IMedicine heal = (IMedicine) ReflectionHelper.getPrivateValue(ItemBerryRestoreHP.class, berry, "healMethod");
                        success = heal.useMedicine(pklink, 0);

                        if (success)
                            shrink = true;

                    } else if (stack.func_77973_b() instanceof ItemBerryStatus && canUseBerry) {

                        ItemBerryStatus berry = (ItemBerryStatus) stack.func_77973_b();
                        IMedicine heal = (IMedicine) ReflectionHelper.getPrivateValue(ItemBerryStatus.class, berry, "healMethod");
                        success = heal.useMedicine(pklink, 0);

                        if (success)
                            shrink = true;

                    } else if ((stack.func_77973_b() instanceof ItemTM || stack.func_77973_b() instanceof ItemTechnicalMove) && canUseTMHM) {

                        // A technical move item takes its attack from the move itself; an ItemTM
                        // looks its attack up by attackName.
                        AttackBase ab = (stack.func_77973_b() instanceof ItemTechnicalMove)? ItemTechnicalMove.getMove(stack).getAttack() : AttackBase.getAttackBase(((ItemTM) stack.func_77973_b()).attackName).get();

                        ITechnicalMove technicalMove = ItemTechnicalMove.getMove(stack);
                        boolean istr = false;
                        boolean useab = false;

                        // Chat messages explain why a move cannot be taught. useab is set only
                        // when the Pokémon can learn the move and does not know it yet.
                        if (technicalMove != null) {

                            Object[] names = { pokemon.getNickname(), technicalMove.getAttack().getTranslatedName() };

                            if (technicalMove instanceof Gen8TechnicalRecords)
                                istr = true;

                            if (!pokemon.getBaseStats().canLearn(technicalMove)) {

                                if (pokemon.getBaseStats().canLearnViaOtherSet(technicalMove)) {

                                    ChatHandler.sendChat(this.player, "pixelmon.interaction.tmcantlearncanother", names);

                                } else {

                                    ChatHandler.sendChat(this.player, "pixelmon.interaction.tmcantlearn", names);

                                }

                            } else if (pokemon.getMoveset().hasAttack(new String[] {technicalMove.getAttackName() })) {

                                ChatHandler.sendChat(this.player, "pixelmon.interaction.tmknown", names);

                            } else useab = true;

                        }

                        if (useab && ab != null) {


                            // A move already in the moveset counts as a failure.
                            if (pokemon.getMoveset().stream().anyMatch(atk -> atk.getMove() == ab)) {

                                success = false;

                            } else {

                                // The move must also be in the Pokémon's TM/TR/HM list; otherwise
                                // success stays false.
                                if (pklink.getBaseStats().getAllTMTRHMMoves().stream().anyMatch(atk -> atk == ab)) {

                                    // With four moves the learn-move prompt is used. When reuse is
                                    // off for this kind of item, a copy reduced by one is passed
                                    // as the item cost. When the stack comes from
                                    // playerInv.func_70445_o(), pkinv is also given the reduced
                                    // copy at once.
                                    if (pokemon.getMoveset().size() >= 4) {

                                        if ((!PixelmonConfig.allowTMReuse && !istr) || (!PixelmonConfig.allowTRReuse && istr)) {

                                            ItemStack reduce = stack.func_77946_l();
                                            reduce.func_190918_g(1);

                                            LearnMoveController.sendLearnMove(pkplayer, pklink.getPokemonUUID(), ab, LearnMoveController.itemCostCondition(reduce));

                                            if (playstack) {

                                                pkinv.func_70437_b(reduce);
                                                pkinv.func_70296_d();

                                            } else if (slot.field_75224_c == playerInv){

                                            }

                                        } else {

                                            // When reuse is allowed, a TM opens the prompt with no
                                            // cost. A TR instead adds the move to the reminder
                                            // moves if it is not already there.
                                            if (!istr) {

                                                LearnMoveController.sendLearnMove(pkplayer, pklink.getPokemonUUID(), ab);

                                            } else {

                                                if (!pokemon.getMoveset().getReminderMoves().contains(ab)) {

                                                    pokemon.getMoveset().getReminderMoves().add(ab);

                                                }

                                            }

                                        }

                                    } else {


                                        // With a free move slot the move is added at once. The
                                        // item is used up only when reuse is off for TMs or TRs,
                                        // whichever this item is.
                                        pklink.getMoveset().add(new Attack(ab));
                                        shrink = (!PixelmonConfig.allowTMReuse && !istr) || (!PixelmonConfig.allowTRReuse && istr);

                                    }

                                    // success is set in both the full and the free moveset paths,
                                    // including the reminder-move case.
                                    pklink.update(EnumUpdateType.Moveset);
                                    success = true;

                                }

                            }

                        }

                    }

                    if (success) {
                        // On success the used item is registered with pkplayer's cooldown tracker
                        // with the value 20, which the check above reads on the next use.
                        pkplayer.func_184811_cZ().func_185145_a(stack.func_77973_b(), 20);
                    }

                    if (shrink) {

                        // The reduced copy replaces the stack from playerInv.func_70445_o()
                        // directly. For slots it is left to the server: -1 is sent for player
                        // inventory slots, and stackindex is sent for bag slots so the bag can be
                        // found.
                        ItemStack copy = stack.func_77946_l();
                        copy.func_190918_g(1);

                        if (playstack) {

                            pkinv.func_70437_b(copy);
                            pkinv.func_70296_d();

                        } else if (slot.field_75224_c == this.playerInv) {

                            PixlplusPacketHandler.INSTANCE.sendToServer(new UseInBagMessage(slot.getSlotIndex(), pkmn, -1, section, (uuid != null)? uuid : this.player.func_110124_au()));

                        } else {

                            PixlplusPacketHandler.INSTANCE.sendToServer(new UseInBagMessage(slot.getSlotIndex(), pkmn, this.stackindex, section, (uuid != null)? uuid : this.player.func_110124_au()));

                        }

                    }

                }

            }

        // Runs even when no Pokémon is at pkmn, saving the capability to the bag's tag.
        this.func_75142_b();

    }


    /**
     * Moves a slot's stack between the bag range and the player range; the bag stack itself is
     * left alone. Anything not moved, or a stack whose count did not change, returns
     * field_190927_a.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) {

       ItemStack result = ItemStack.field_190927_a;
       Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d() && slot.func_75211_c() != pokebag) {
            ItemStack slotStack = slot.func_75211_c();
            result = slotStack.func_77946_l();
            // Player slots are taken to be the last field_70462_a.size() entries. With the 27+9
            // player slots added here and 135 bag slots, containerSlots is 135.
            int containerSlots = this.field_75151_b.size() - player.field_71071_by.field_70462_a.size();
            if (index < containerSlots) {
                // Bag stacks are merged into player slots 135 to 170 with the last argument true;
                // player stacks go into bag slots 0 to 134 with it false.
                if (!this.func_75135_a(slotStack, containerSlots, this.field_75151_b.size(), true)) {
                   return ItemStack.field_190927_a;
                }
            } else if (!this.func_75135_a(slotStack, 0, containerSlots, false)) {
               return ItemStack.field_190927_a;
            }

            // The merge changes slotStack in place, so a count of 0 means everything moved and the
            // slot is cleared.
            if (slotStack.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            if (slotStack.func_190916_E() == result.func_190916_E()) {
               return ItemStack.field_190927_a;
            }

            slot.func_190901_a(player, slotStack);
        }

       return result;
    }

    public void moveIndex(int amount) {

    }

}
