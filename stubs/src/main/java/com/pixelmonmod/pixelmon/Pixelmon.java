package com.pixelmonmod.pixelmon;

import com.pixelmonmod.pixelmon.client.storage.ClientStorageManager;
import com.pixelmonmod.pixelmon.comm.PacketRegistry;
import com.pixelmonmod.pixelmon.config.PixelmonItems;
import com.pixelmonmod.pixelmon.config.PixelmonItemsHeld;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** Stand-in for Pixelmon's main mod class: its network channel, event bus, party storage and item registration. */
@Mod(modid = "pixelmon", name = "Pixelmon", version = "stand-in")
@Mod.EventBusSubscriber
public class Pixelmon {
    public static SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel("pixelmon");
    public static final EventBus EVENT_BUS = new EventBus();
    public static final StorageManager storageManager = new StorageManager();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        PacketRegistry.registerPackets();
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) throws IllegalAccessException {
        for (Class<?> c : new Class<?>[]{PixelmonItems.class, PixelmonItemsHeld.class})
            for (Field f : c.getFields()) {
                Item item = (Item) f.get(null);
                item.setRegistryName("pixelmon", f.getName().toLowerCase()).func_77655_b(f.getName());
                event.getRegistry().register(item);
            }
    }

    @SubscribeEvent
    public static void onJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof EntityPlayerMP) storageManager.getParty((EntityPlayerMP) event.getEntity());
        else if (event.getEntity() instanceof EntityPlayer && event.getWorld().field_72995_K)
            ClientStorageManager.party = storageManager.getParty(((EntityPlayer) event.getEntity()).func_110124_au());
    }

    public static class StorageManager {
        private final Map<UUID, PlayerPartyStorage> parties = new HashMap<>();

        public PlayerPartyStorage getParty(UUID uuid) {
            return parties.computeIfAbsent(uuid, PlayerPartyStorage::new);
        }

        public PlayerPartyStorage getParty(EntityPlayerMP player) {
            PlayerPartyStorage party = getParty(player.func_110124_au());
            party.player = player;
            return party;
        }
    }
}
