package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's NBTTagCompound: named tags with the typed getters and setters the mod and host call. */
public class NBTTagCompound extends NBTBase {
    /**
     * Keeps insertion order, so toString lists keys as they were set; Minecraft's compound uses a
     * hash map.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    public void func_74768_a(String key, int value) { tags.put(key, new NBTPrimitive(3, value)); }

    public void func_74774_a(String key, byte value) { tags.put(key, new NBTPrimitive(1, value)); }

    public void func_74777_a(String key, short value) { tags.put(key, new NBTPrimitive(2, value)); }

    public void func_74778_a(String key, String value) { tags.put(key, new NBTPrimitive(8, value)); }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    /** Type 99 matches any number. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        return tag != null && (tag.func_74732_a() == type || type == 99 && tag.func_74732_a() < 7);
    }

    public int func_74762_e(String key) { return func_150297_b(key, 99) ? ((NBTPrimitive) tags.get(key)).intValue() : 0; }

    public byte func_74771_c(String key) { return (byte) func_74762_e(key); }

    public short func_74765_d(String key) { return (short) func_74762_e(key); }

    public String func_74779_i(String key) { return func_150297_b(key, 8) ? (String) ((NBTPrimitive) tags.get(key)).value : ""; }

    public NBTTagCompound func_74775_l(String key) { return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound(); }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type)) return (NBTTagList) tag;
        return new NBTTagList();
    }

    public void func_82580_o(String key) { tags.remove(key); }

    /** Merges the other compound's tags into this one, compounds key by key, anything else as a copy. */
    public void func_179237_a(NBTTagCompound other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof NBTTagCompound && tags.get(k) instanceof NBTTagCompound) ((NBTTagCompound) tags.get(k)).func_179237_a((NBTTagCompound) v);
            else tags.put(k, v.func_74737_b());
        });
    }

    public boolean func_82582_d() { return tags.isEmpty(); }

    public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    public String toString() { return tags.toString(); }
}
