package com.pixelmonmod.pixelmon.comm;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.BagPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.UseItem;
import net.minecraftforge.fml.relauncher.Side;

/** Stand-in for Pixelmon's PacketRegistry: registers Pixelmon's packets on ids from its counter. */
public class PacketRegistry {
    private static int id;

    /**
     * Registers only these two packets in this stub, unlike Pixelmon, which registers many more.
     */
    public static void registerPackets() {
        Pixelmon.network.registerMessage(BagPacket.Handler.class, BagPacket.class, id++, Side.SERVER);
        Pixelmon.network.registerMessage(UseItem.Handler.class, UseItem.class, id++, Side.SERVER);
    }
}
