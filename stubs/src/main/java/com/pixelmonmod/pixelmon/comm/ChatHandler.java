package com.pixelmonmod.pixelmon.comm;

import net.minecraft.entity.player.EntityPlayer;

/** Stand-in for Pixelmon's ChatHandler: chat to a player, kept as the message key. */
public class ChatHandler {
    /**
     * Only records the key; Pixelmon sends the player a chat message.
     */
    public static void sendChat(EntityPlayer player, String key, Object... args) { player.chat.add(key); }
}
