package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/** Stand-in for Minecraft's ContainerPlayer: the player's own inventory screen, main rows then hotbar. */
public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inv) {
        // The main rows are ids 0-26 here and 9-35 in Minecraft.
        for (int i = 0; i < 27; i++) func_75146_a(new Slot(inv, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(inv, i, 8 + i * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer player) { return true; }
}
