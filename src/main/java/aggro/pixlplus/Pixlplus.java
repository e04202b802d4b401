/*
 * Forge mod entry point that depends on Pixelmon and hooks the mod into the load lifecycle.
 * Pre-initialisation first runs the proxy's setup and then registers the mod's bag and use-item
 * packet handlers on Pixelmon's own network channel under consecutive message ids. Initialisation
 * hands over to the proxy. The static nested classes, found through the event bus, register the
 * one bag item and its inventory model.
 */
package aggro.pixlplus;

import aggro.pixlplus.capabilities.CommonProxy;
import aggro.pixlplus.common.network.packet.PixlplusBagPacketHandler;
import aggro.pixlplus.common.network.packet.PixlplusUseItemPacketHandler;
import aggro.pixlplus.items.ItemBag;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.comm.PacketRegistry;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.BagPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.UseItem;
import com.pixelmonmod.pixelmon.util.helpers.ReflectionHelper;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod  (
        modid = Pixlplus.MOD_ID,
        name = Pixlplus.MOD_NAME,
        version = Pixlplus.VERSION,
        dependencies = "required-after:pixelmon;"
)
public class Pixlplus {
    public static final String MOD_ID = "pixlplus";
    public static final String MOD_NAME = "Pixlplus";
    public static final String VERSION = "1.0-SNAPSHOT";

    public static final Logger LOGGER = LogManager.getLogger("Pixlplus");

    public Random random = new Random();

    // Forge fills this with the loaded mod object before the lifecycle handlers run;
    // CommonProxy.preinit passes it when it registers the GUI handler.
    @Mod.Instance(Pixlplus.MOD_ID)
    public static Pixlplus INSTANCE;

    // Both sides name the same class, so client and server run the same proxy code, and the
    // client-only steps inside it catch their own class-loading errors.
    @SidedProxy(clientSide = "aggro.pixlplus.capabilities.CommonProxy", serverSide = "aggro.pixlplus.capabilities.CommonProxy")
    public static CommonProxy proxy;


    @Mod.EventHandler
    public void preinit(FMLPreInitializationEvent event) {
        proxy.preinit();

        // A new PacketRegistry is built so that its private id field can be read and then written
        // back through reflection.
        PacketRegistry pregistry = new PacketRegistry();
        // The mod's own message numbering starts from the id read here; if it is N, the four
        // registrations below take N, N+1, N+2 and N+3.
        int pixelmonnetworkregid = (int)ReflectionHelper.getPrivateValue(PacketRegistry.class, pregistry, "id");

        // Each packet type is registered once per side with the same handler class, so both server
        // and client handle BagPacket and UseItem through the mod's handlers.
        Pixelmon.network.registerMessage( PixlplusBagPacketHandler.class, BagPacket.class, pixelmonnetworkregid++, Side.SERVER );
        Pixelmon.network.registerMessage( PixlplusBagPacketHandler.class, BagPacket.class, pixelmonnetworkregid++, Side.CLIENT );
        Pixelmon.network.registerMessage( PixlplusUseItemPacketHandler.class, UseItem.class, pixelmonnetworkregid++, Side.CLIENT );
        Pixelmon.network.registerMessage( PixlplusUseItemPacketHandler.class, UseItem.class, pixelmonnetworkregid++, Side.SERVER );
        // Stores the advanced counter, N+4 in the example above, back into that same registry
        // object's id field.
        ReflectionHelper.setPrivateValue(PacketRegistry.class, pregistry, pixelmonnetworkregid, "id" );

    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }

    @Mod.EventHandler
    public void postinit(FMLPostInitializationEvent event) {
    }



    @GameRegistry.ObjectHolder(Pixlplus.MOD_ID)
    public static class Blocks {
    }

    @GameRegistry.ObjectHolder(Pixlplus.MOD_ID)
    public static class Items {
        /**
         * Built when Items is first loaded and given the registry name pixlplus:bag; addItems and
         * registerRenders both use this one instance.
         */
        @GameRegistry.ObjectHolder( "berry_pot" ) public static final Item bag = new ItemBag().setRegistryName(Pixlplus.MOD_ID, "bag").func_77637_a(CreativeTabs.field_78040_i).func_77625_d(1).func_77655_b("bag");
    }

    @Mod.EventBusSubscriber
    public static class EventHandler {

    }

    @Mod.EventBusSubscriber
    public static class ObjectRegistryHandler {
        @SubscribeEvent
        public static void addItems(RegistryEvent.Register<Item> event) {
            event.getRegistry().register(Items.bag);
        }
        @SubscribeEvent
        public static void addBlocks(RegistryEvent.Register<Block> event) {
        }

        @SubscribeEvent
        public static void registerRenders(ModelRegistryEvent event) {
            registerRender(Items.bag);
        }

        @SubscribeEvent
        public static void registerEntities(RegistryEvent.Register<EntityEntry> event) {
        }

        private static void registerRender(Item item) {
            // Binds metadata 0 of the item to the inventory variant of the model named by its
            // registry name, so the item must already have a registry name.
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
    }

    @Mod.EventHandler
    public void onServerStart(FMLServerStartedEvent event) {
    }
}
