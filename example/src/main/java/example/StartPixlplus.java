/*
 * Loads two mod classes by name through Loader, starts the integrated server, and then prints what
 * their registration left behind. It prints the mod ids, each item model with the item's numeric
 * id, the capability providers and the GUI handlers. It also prints the listeners on the Forge and
 * Pixelmon event buses, each channel's message ids and per-side handlers, and the class of the
 * client battle manager. All printing runs after loading and launch, so it shows the state those
 * two calls built.
 */
package example;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** The start: loads Pixelmon's stand-in and then Pixlplus into the stand-in host as FML does, opens a world, and prints what got registered. */
public class StartPixlplus {
    public static void main(String[] args) {
        Loader.load("com.pixelmonmod.pixelmon.Pixelmon", "aggro.pixlplus.Pixlplus");
        Minecraft.func_71410_x().launchIntegratedServer();
        System.out.println("Mods: " + Loader.MODS.keySet());
        for (Map.Entry<String, ?> model : ModelLoader.MODELS.entrySet()) {
            // Model keys take the form name@meta, so "pixlplus:bag@0" yields "pixlplus:bag"; a key
            // with no '@' would make indexOf return -1 and substring throw.
            String name = model.getKey().substring(0, model.getKey().indexOf('@'));
            // The name is resolved back to its Item so that the printed id is the one the item
            // registry assigned.
            System.out.println("Item " + name + " id " + Item.func_150891_b(Item.func_111206_d(name)) + ", model " + model.getValue());
        }
        System.out.println("Capabilities: " + CapabilityManager.INSTANCE.providers.keySet());
        System.out.println("GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers);
        printBus("Forge", MinecraftForge.EVENT_BUS);
        printBus("Pixelmon", Pixelmon.EVENT_BUS);
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
            System.out.println("Channel " + channel.name + ":");
            channel.types.forEach((id, type) -> System.out.println("  " + id + " " + type.getSimpleName()));
            // Handlers are kept per Side, so each message type is listed once for every side that
            // registered a handler for it.
            for (Side side : Side.values())
                channel.handlers.get(side).forEach((type, handler) -> System.out.println("  " + side + " " + type.getSimpleName() + " -> " + handler.getClass().getName()));
        }
        System.out.println("Client battle manager: " + ClientProxy.battleManager.getClass().getName());
    }

    private static void printBus(String name, EventBus bus) {
        System.out.println(name + " bus:");
        // A bus entry is either a Class, registered for its static listeners, or an instance; both
        // print as a class name.
        for (Object target : bus.registered) System.out.println("  " + (target instanceof Class ? ((Class<?>) target).getName() : target.getClass().getName()));
    }
}
