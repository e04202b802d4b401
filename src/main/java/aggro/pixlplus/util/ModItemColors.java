/*
 * Supplies the tint colour for each layer of the bag item's model, read from the stack's "display"
 * NBT with fixed fallbacks, and registers itself for that item.
 */
package aggro.pixlplus.util;

import aggro.pixlplus.Pixlplus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModItemColors implements IItemColor {

    public static final IItemColor INSTANCE = new ModItemColors();

    /**
     * Return the color for given stack and tint index.
     */
    @Override
    public int func_186726_a(ItemStack stack, int tintIndex) {
        if (stack.func_77973_b() == Pixlplus.Items.bag) {
            NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : null;
            // Only layers 0 to 2 are tinted; for any higher index every check below fails, so the
            // method returns 0.
            if (nbt != null && tintIndex < 3) {
                NBTTagCompound tag = nbt.func_74775_l("display");
                // A per-layer key is read only if a base "color" integer tag (NBT type 3) exists;
                // with no base colour, any per-layer keys are ignored and the defaults are used.
                if (tag != null && tag.func_150297_b("color", 3)) {
                    if (tag.func_150297_b("color" + tintIndex, 3)) {
                        // A stored value of 20 is past the end of the dye list and falls back to
                        // WHITE; a value inside the list picks the dye at that position.
                        EnumDyeColor intcol = tag.func_74762_e("color" + tintIndex) < EnumDyeColor.values().length ? EnumDyeColor.values()[tag.func_74762_e("color" + tintIndex)] : EnumDyeColor.WHITE;
                        return intcol.func_193350_e();
                    } else {
                        // Layer 2 keeps its grey default unless it has its own key; it never takes
                        // the base colour.
                        if (tintIndex == 2) {
                            return PixlplusBagHelper.POKEBAG_DEFAULT_2.getRGB();
                        }
                        return tag.func_74762_e("color");
                    }
                }
            }
            if (tintIndex == 0) {
                return PixlplusBagHelper.POKEBAG_DEFAULT_0.getRGB();
            } else if (tintIndex == 1) {
                return PixlplusBagHelper.POKEBAG_DEFAULT_1.getRGB();
            } else if (tintIndex == 2) {
                return PixlplusBagHelper.POKEBAG_DEFAULT_2.getRGB();
            }
        }
        return 0;
    }

    /**
     * The colour handler covers only the bag item and needs a running client instance.
     */
    public static void registerItemColors() {
        final ItemColors itemColors = Minecraft.func_71410_x().getItemColors();
        itemColors.func_186730_a(ModItemColors.INSTANCE, new Item[]{Pixlplus.Items.bag});
    }
}
