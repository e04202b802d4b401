package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Stand-in for Minecraft's ItemArmor: worn in its slot, equipped by right-click, with the dye members the mod overrides. */
public class ItemArmor extends Item {
    public final EntityEquipmentSlot field_77881_a;
    public final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.field_77881_a = slot;
        func_77625_d(1);
    }

    /**
     * These colour members touch no NBT; Minecraft keeps leather armour colour in the display
     * compound, but here no colour is reported, stored or removed.
     */
    public boolean func_82816_b_(ItemStack stack) { return false; }

    public int func_82814_b(ItemStack stack) { return -1; }

    public void func_82815_c(ItemStack stack) {
    }

    public void func_82813_b(ItemStack stack, int color) {
    }

    public boolean hasOverlay(ItemStack stack) { return false; }

    /** Puts the held stack into its empty equipment slot. */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack held = player.func_184586_b(hand);
        EntityEquipmentSlot slot = getEquipmentSlot(held) != null ? getEquipmentSlot(held) : field_77881_a;
        if (!player.func_184582_a(slot).func_190926_b()) return new ActionResult<>(EnumActionResult.FAIL, held);
        player.func_184201_a(slot, held.func_77946_l());
        held.func_190920_e(0);
        return new ActionResult<>(EnumActionResult.SUCCESS, held);
    }

    public enum ArmorMaterial { LEATHER }
}
