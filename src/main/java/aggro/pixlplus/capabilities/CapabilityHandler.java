/*
 * Forge listener, registered in CommonProxy.init, that attaches a PokeBagProvider under the
 * pixlplus:pokebag key to every item stack whose item is an ItemBag. The entity listener returns
 * early for non-players and otherwise does nothing, and the chunk and world listeners attach
 * nothing.
 */
package aggro.pixlplus.capabilities;

import aggro.pixlplus.Pixlplus;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.items.ItemBag;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CapabilityHandler {
    /**
     * The mod id namespaces this key, so it cannot clash with capabilities that other mods put on
     * the same stack.
     */
    public static final ResourceLocation POKEBAG = new ResourceLocation(Pixlplus.MOD_ID, "pokebag" );

    @SubscribeEvent
    public void attachCapability(AttachCapabilitiesEvent<Entity> event ) {
        if(!(event.getObject() instanceof EntityPlayer) ) { return; }
    }

    @SubscribeEvent
    public void attachChunkCapability(AttachCapabilitiesEvent<Chunk> event) {

    }

    @SubscribeEvent
    public void attachStackCapability(AttachCapabilitiesEvent<ItemStack> event) {
        // attach the poke bag capability to bag items
        if( event.getObject().func_77973_b() instanceof ItemBag) {
            event.addCapability(POKEBAG, new PokeBagProvider());
        }
    }

    @SubscribeEvent
    public void attachWorldCapability(AttachCapabilitiesEvent<World> event) {
    }
}
