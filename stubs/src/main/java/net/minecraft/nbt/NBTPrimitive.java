package net.minecraft.nbt;

/** Stand-in for Minecraft's number and string tags: one value under its type id (1 byte, 2 short, 3 int, 8 string). */
public class NBTPrimitive extends NBTBase {
    final byte id;
    final Object value;

    NBTPrimitive(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    public byte func_74732_a() { return id; }

    /**
     * Returns itself, not a new tag as in Minecraft.
     */
    public NBTBase func_74737_b() { return this; }

    int intValue() { return value instanceof Number ? ((Number) value).intValue() : 0; }

    public boolean equals(Object o) {
        return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).value.equals(value);
    }

    public int hashCode() { return value.hashCode() + id; }

    public String toString() { return String.valueOf(value); }
}
