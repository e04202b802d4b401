package com.pixelmonmod.pixelmon.client;

import com.pixelmonmod.pixelmon.client.gui.battles.ClientBattleManager;

/** Stand-in for Pixelmon's ClientProxy: the client's battle manager. */
public class ClientProxy {
    public static ClientBattleManager battleManager = new ClientBattleManager();
}
