package net.minecraft.util;

/** Stand-in for Minecraft's ResourceLocation: a "domain:path" name, "minecraft" by default. */
public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    /**
     * Keeps case as given, unlike Minecraft, which lowercases both domain and path.
     */
    public ResourceLocation(String domain, String path) {
        this.domain = domain.isEmpty() ? "minecraft" : domain;
        this.path = path;
    }

    public String func_110624_b() { return domain; }
    public String func_110623_a() { return path; }

    @Override
    public String toString() { return domain + ":" + path; }

    @Override
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
