package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

/** Stand-in for Minecraft's GuiInventory: the player's own inventory screen. */
public class GuiInventory extends GuiContainer {
    public GuiInventory(EntityPlayer player) { super(player.field_71069_bz); }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
