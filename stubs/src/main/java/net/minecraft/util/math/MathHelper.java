package net.minecraft.util.math;

/** Stand-in for Minecraft's MathHelper: HSV to packed RGB. */
public class MathHelper {
    public static int func_181758_c(float h, float s, float v) {
        float x = h * 6, f = x - (float) Math.floor(x);
        // Out-of-range hues wrap here; Minecraft can throw.
        int sector = Math.floorMod((int) Math.floor(x), 6);
        float p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        int out = 0;
        for (float c : rgb[sector]) out = out << 8 | Math.max(0, Math.min(255, (int) (c * 255)));
        return out;
    }
}
