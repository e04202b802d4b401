package aggro.pixlplus;

import com.pixelmonmod.pixelmon.Pixelmon;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Loader;

/** Test helper: loads Pixelmon's stand-in and Pixlplus once per JVM, as the start does, and opens a fresh world with an empty party. */
public final class Host {
    private Host() {
    }

    public static EntityPlayerMP newWorld() {
        Loader.load("com.pixelmonmod.pixelmon.Pixelmon", "aggro.pixlplus.Pixlplus");
        EntityPlayerMP player = Minecraft.func_71410_x().launchIntegratedServer();
        // Parties live in a static map keyed by player UUID, so an earlier test's team would
        // otherwise remain.
        Pixelmon.storageManager.getParty(player).getTeam().clear();
        return player;
    }
}
