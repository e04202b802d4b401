package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Stand-in for Minecraft's GuiScreen (and Gui): size, font, textured rectangles kept with their colour for callers to read back, and the mouse and keyboard events turned into clicks, releases and keys. */
public class GuiScreen {
    /** Whether the host holds shift down. */
    public static boolean shiftDown;
    public Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;
    protected float field_73735_i;
    /** Each textured rectangle drawn: x, y, u, v, width, height, red, green, blue. */
    public final List<float[]> drawn = new ArrayList<>();

    public static boolean func_146272_n() { return shiftDown; }

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    protected void func_73869_a(char character, int key) throws IOException {
        if (key == 1) field_146297_k.func_147108_a(null);
    }

    /**
     * Mouse.x and Mouse.y are used as they stand, without Minecraft's scaling and y flip; no drag
     * events reach mouseClickMove.
     */
    public void func_146274_d() throws IOException {
        if (Mouse.getEventButtonState()) func_73864_a(Mouse.x, Mouse.y, Mouse.getEventButton());
        else if (Mouse.getEventButton() != -1) func_146286_b(Mouse.x, Mouse.y, Mouse.getEventButton());
    }

    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) { func_175174_a(x, y, u, v, width, height); }

    public void func_175174_a(float x, float y, int u, int v, int width, int height) {
        float[] c = GlStateManager.color;
        drawn.add(new float[] {x, y, u, v, width, height, c[0], c[1], c[2]});
    }
}
