package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's NBTTagList: tags of one type in order. */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    public byte func_74732_a() { return 9; }

    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        list.forEach(t -> copy.list.add(t.func_74737_b()));
        return copy;
    }

    /**
     * Adds any tag; Minecraft refuses one whose type differs from the list's first, leaving the
     * list unchanged.
     */
    public void func_74742_a(NBTBase tag) { list.add(tag); }

    public int func_74745_c() { return list.size(); }

    public boolean func_82582_d() { return list.isEmpty(); }

    public int func_150303_d() { return list.isEmpty() ? 0 : list.get(0).func_74732_a(); }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound();
    }

    public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list); }

    public int hashCode() { return list.hashCode(); }

    public String toString() { return list.toString(); }
}
