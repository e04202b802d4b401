package com.pixelmonmod.pixelmon.client.storage;

import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

/** Stand-in for Pixelmon's ClientStorageManager: the client player's party. */
public class ClientStorageManager {
    public static PlayerPartyStorage party;
}
