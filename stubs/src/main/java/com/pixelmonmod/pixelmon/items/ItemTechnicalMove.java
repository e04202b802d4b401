package com.pixelmonmod.pixelmon.items;

import com.pixelmonmod.pixelmon.enums.technicalmoves.ITechnicalMove;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for Pixelmon's ItemTechnicalMove: an item teaching one move. */
public class ItemTechnicalMove extends Item {
    private final ITechnicalMove move;

    public ItemTechnicalMove(ITechnicalMove move) { this.move = move; }

    public static ITechnicalMove getMove(ItemStack stack) {
        Item item = stack.func_77973_b();
        return item instanceof ItemTechnicalMove ? ((ItemTechnicalMove) item).move : null;
    }
}
