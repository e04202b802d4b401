package net.minecraft.inventory;

/** Stand-in for Minecraft's EntityEquipmentSlot: hands and the four armor slots with their armor index. */
public enum EntityEquipmentSlot {
    /**
     * The offhand index is 0 here and 1 in Minecraft.
     */
    MAINHAND(0), OFFHAND(0), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EntityEquipmentSlot(int index) { this.index = index; }

    public int func_188454_b() { return index; }
}
