package net.minecraft.creativetab;

/** Stand-in for Minecraft's CreativeTabs: the miscellaneous tab. */
public class CreativeTabs {
    public static final CreativeTabs field_78040_i = new CreativeTabs("misc");
    public final String label;

    public CreativeTabs(String label) { this.label = label; }
}
