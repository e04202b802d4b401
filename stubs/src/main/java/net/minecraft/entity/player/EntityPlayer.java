package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** Stand-in for Minecraft's EntityPlayer with Forge's openGui: inventory, equipment, open container, cooldowns, chat received. */
public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz = new ContainerPlayer(field_71071_by);
    public Container field_71070_bA = field_71069_bz;
    private final CooldownTracker cooldowns = new CooldownTracker();
    /** Chat translation keys this player was sent. */
    public final List<String> chat = new ArrayList<>();

    /**
     * Takes a bare UUID, where Minecraft takes a game profile.
     */
    protected EntityPlayer(World world, UUID id) {
        super(world);
        field_96093_i = id;
    }

    public CooldownTracker func_184811_cZ() { return cooldowns; }

    /**
     * Always false; Minecraft reports spectator mode from the player's game type.
     */
    public boolean func_184812_l_() { return false; }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    public boolean func_190630_a(EntityEquipmentSlot slot) { return !func_184582_a(slot).func_190926_b(); }

    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

    public ItemStack func_184592_cb() { return func_184582_a(EntityEquipmentSlot.OFFHAND); }

    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }

    public abstract void func_71053_j();

    /** Forge's openGui: on the server the container opens here and its screen on the client; on the client only the screen. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        Minecraft mc = Minecraft.func_71410_x();
        if (this instanceof EntityPlayerMP) {
            Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
            if (container == null) return;
            // The window id is fixed at 1; Forge takes the player's next id and reaches the client
            // screen through a packet.
            container.field_75152_c = 1;
            field_71070_bA = container;
            EntityPlayer client = mc.field_71439_g;
            mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, client, client.field_70170_p, x, y, z));
            client.field_71070_bA.field_75152_c = 1;
        } else if (world.field_72995_K) {
            mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, this, world, x, y, z));
        }
    }
}
