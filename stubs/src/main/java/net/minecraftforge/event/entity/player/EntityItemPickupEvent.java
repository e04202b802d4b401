package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's EntityItemPickupEvent: a player touches an item entity; ALLOW takes it whatever the inventory says. */
public class EntityItemPickupEvent extends Event {
    private final EntityPlayer player;
    private final EntityItem item;

    public EntityItemPickupEvent(EntityPlayer player, EntityItem item) {
        this.player = player;
        this.item = item;
    }

    public EntityPlayer getEntityPlayer() { return player; }

    public EntityItem getItem() { return item; }
}
