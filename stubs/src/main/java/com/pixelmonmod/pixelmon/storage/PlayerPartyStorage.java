package com.pixelmonmod.pixelmon.storage;

import com.pixelmonmod.pixelmon.api.storage.PartyStorage;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;

/** Stand-in for Pixelmon's PlayerPartyStorage: a player's party, knowing the server player once it joined. */
public class PlayerPartyStorage extends PartyStorage {
    public EntityPlayerMP player;

    public PlayerPartyStorage(UUID uuid) { super(uuid); }

    public EntityPlayerMP getPlayer() { return player; }
}
