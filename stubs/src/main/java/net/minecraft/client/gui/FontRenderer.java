package net.minecraft.client.gui;

/** Stand-in for Minecraft's FontRenderer: every character is 6 pixels wide; drawing only keeps the text for callers to read back. */
public class FontRenderer {
    public final java.util.List<String> drawn = new java.util.ArrayList<>();

    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }

    public String func_78269_a(String text, int width) { return text.substring(0, Math.min(text.length(), Math.max(0, width / 6))); }

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return func_78256_a(text);
    }
}
