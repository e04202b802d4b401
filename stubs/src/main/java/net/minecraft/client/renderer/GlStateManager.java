package net.minecraft.client.renderer;

/** Stand-in for Minecraft's GlStateManager: keeps the current colour for callers to read back; matrix calls do nothing. */
public class GlStateManager {
    public static float[] color = {1, 1, 1, 1};

    public static void func_179131_c(float r, float g, float b, float a) { color = new float[] {r, g, b, a}; }
    public static void func_179124_c(float r, float g, float b) { func_179131_c(r, g, b, 1); }
    public static void func_179094_E() {}
    public static void func_179121_F() {}
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
}
