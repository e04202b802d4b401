package net.minecraft.client.gui.inventory;

import java.io.IOException;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/** Stand-in for Minecraft's GuiContainer: the hovered slot from drawScreen, and clicks sent to the client's and the server's open container. */
public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    private Slot hoveredSlot;

    public GuiContainer(Container container) { this.field_147002_h = container; }

    public void func_73866_w_() {
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public int getGuiLeft() { return field_147003_i; }

    public int getGuiTop() { return field_147009_r; }

    public Slot getSlotUnderMouse() { return hoveredSlot; }

    private boolean over(Slot slot, int mouseX, int mouseY) {
        int x = mouseX - field_147003_i;
        int y = mouseY - field_147009_r;
        return slot.func_111238_b() && x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17;
    }

    /**
     * Only the background and foreground are drawn here; Minecraft also draws the slots, their
     * items, the held stack and tooltips.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        hoveredSlot = null;
        for (Slot slot : field_147002_h.field_75151_b) if (over(slot, mouseX, mouseY)) hoveredSlot = slot;
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected void func_191948_b(int mouseX, int mouseY) {
    }

    /**
     * Only presses on a slot act here; Minecraft also throws the held stack on clicks outside the
     * window and handles drags and double clicks.
     */
    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
        for (Slot slot : field_147002_h.field_75151_b) {
            if (over(slot, mouseX, mouseY)) {
                func_184098_a(slot, slot.field_75222_d, button, func_146272_n() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                return;
            }
        }
    }

    /** The window click runs on the client's container, and on the server player's open container as the packet would. */
    protected void func_184098_a(Slot slot, int slotId, int button, ClickType type) {
        EntityPlayerSP player = field_146297_k.field_71439_g;
        player.field_71070_bA.func_184996_a(slotId, button, type, player);
        EntityPlayerMP serverPlayer = player.field_71174_a.server.field_147369_b;
        serverPlayer.field_71070_bA.func_184996_a(slotId, button, type, serverPlayer);
    }

    protected void func_73869_a(char character, int key) throws IOException {
        if (key == 1) field_146297_k.field_71439_g.func_71053_j();
        else if (hoveredSlot != null && key >= 2 && key <= 10) func_184098_a(hoveredSlot, hoveredSlot.field_75222_d, key - 2, ClickType.SWAP);
    }

    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
