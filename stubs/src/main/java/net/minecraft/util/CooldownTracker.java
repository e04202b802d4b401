package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

/** Stand-in for Minecraft's CooldownTracker: per-item cooldowns in ticks, counted down by func_185144_a (tick). */
public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();

    public boolean func_185141_a(Item item) { return func_185143_a(item, 0F) > 0; }

    public float func_185143_a(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        return c == null ? 0F : Math.max(0F, (c[0] - partialTicks) / c[1]);
    }

    public void func_185145_a(Item item, int ticks) { cooldowns.put(item, new int[] {ticks, ticks}); }

    public void func_185144_a() {
        cooldowns.values().forEach(c -> c[0]--);
        cooldowns.values().removeIf(c -> c[0] <= 0);
    }
}
