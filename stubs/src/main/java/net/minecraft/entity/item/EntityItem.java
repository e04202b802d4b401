package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Minecraft's EntityItem: an item lying in the world that a touching player picks up, with Forge's pickup event. */
public class EntityItem extends Entity {
    private ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        item = stack;
    }

    public ItemStack func_92059_d() { return item; }

    /** onCollideWithPlayer, as Forge runs it on the server: the inventory takes the stack the entity held before the event. */
    public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K) return;
        ItemStack stack = item;
        int count = stack.func_190916_E();
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // There is no pickup delay or owner check here, unlike Forge's version.
        if (event.getResult() == Event.Result.ALLOW || count <= 0 || player.field_71071_by.func_70441_a(stack)) {
            if (stack.func_190926_b()) field_70128_L = true;
        }
    }
}
