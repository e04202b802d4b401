/*
 * Shared setup that the mod's lifecycle handlers run on both sides. preinit registers the GUI and
 * packet handlers and installs the mod's client battle manager. init registers the bag capability,
 * then the event listeners that use it. Steps that need client classes are wrapped in catches for
 * class-loading errors, so the same code can run where those classes are missing.
 */
package aggro.pixlplus.capabilities;

import aggro.pixlplus.Pixlplus;
import aggro.pixlplus.capabilities.interfaces.IPokeBag;
import aggro.pixlplus.capabilities.storage.PokeBagStorage;
import aggro.pixlplus.client.battle.PixlplusClientBattleManager;
import aggro.pixlplus.common.network.packet.PixlplusPacketHandler;
import aggro.pixlplus.events.EventHandler;
import aggro.pixlplus.events.PixelmonEventHandler;
import aggro.pixlplus.gui.PixlplusGuiHandler;
import aggro.pixlplus.util.ModItemColors;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.ClientProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class CommonProxy {
    public void preinit() {
        NetworkRegistry.INSTANCE.registerGuiHandler(Pixlplus.INSTANCE, new PixlplusGuiHandler());
        PixlplusPacketHandler.preInit();
        // preClinit is tried first; if that method cannot be linked at run time, the
        // NoSuchMethodError sends setup to preSinit instead.
        try {
            PixlplusPacketHandler.preClinit();
        } catch(NoSuchMethodError er) {
            PixlplusPacketHandler.preSinit();
        }

        try
        {
            // If the client classes cannot be loaded, the error is swallowed and Pixelmon's battle
            // manager is left as it was.
            ClientProxy.battleManager = new PixlplusClientBattleManager();
        } catch (NoClassDefFoundError er) {
        }
    }
    public void init() {
        // Registered before CapabilityHandler joins the bus below, since that handler attaches
        // this capability to bag stacks.
        CapabilityManager.INSTANCE.register(IPokeBag.class, new PokeBagStorage(), PokeBagCapability.class);

        MinecraftForge.EVENT_BUS.register(new CapabilityHandler());
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        MinecraftForge.EVENT_BUS.register(new Pixlplus.EventHandler());
        Pixelmon.EVENT_BUS.register(new PixelmonEventHandler());

        try
        {
            ModItemColors.registerItemColors();
        }
        catch(NoClassDefFoundError er)
        {
        }
    }
}
