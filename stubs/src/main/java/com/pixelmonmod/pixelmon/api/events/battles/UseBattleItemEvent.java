package com.pixelmonmod.pixelmon.api.events.battles;

import com.pixelmonmod.pixelmon.battles.controller.participants.PixelmonWrapper;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Pixelmon's UseBattleItemEvent: posted when a player's item is about to be used in battle. */
public class UseBattleItemEvent extends Event {
    public final PixelmonWrapper user;
    public final ItemStack stack;

    public UseBattleItemEvent(PixelmonWrapper user, ItemStack stack) {
        this.user = user;
        this.stack = stack;
    }
}
