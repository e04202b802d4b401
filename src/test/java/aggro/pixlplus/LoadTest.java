/*
 * Starts a fresh world and checks the mod's registrations: the bag item under its registry name,
 * its capability and slot count, its packet handlers in Pixelmon's channel, and the client battle
 * manager.
 */
package aggro.pixlplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aggro.pixlplus.capabilities.PokeBagCapability;
import aggro.pixlplus.capabilities.providers.PokeBagProvider;
import aggro.pixlplus.client.battle.PixlplusClientBattleManager;
import aggro.pixlplus.common.network.packet.PixlplusBagPacketHandler;
import aggro.pixlplus.common.network.packet.PixlplusUseItemPacketHandler;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.client.ClientProxy;
import com.pixelmonmod.pixelmon.comm.PacketRegistry;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.BagPacket;
import com.pixelmonmod.pixelmon.comm.packetHandlers.battles.UseItem;
import com.pixelmonmod.pixelmon.util.helpers.ReflectionHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

/** The mod loads into the host. */
public class LoadTest {
    @Test
    public void loadRegistersBagCapabilityPacketsAndBattleManager() {
        Host.newWorld();
        // The name lookup must return the very instance the mod holds, not an equal one.
        Item bag = Item.func_111206_d("pixlplus:bag");
        assertSame(Pixlplus.Items.bag, bag);

        Object cap = new ItemStack(bag).getCapability(PokeBagProvider.POKEBAG, null);
        assertTrue(cap instanceof PokeBagCapability);
        assertEquals(135, ((PokeBagCapability) cap).getSlots());

        // Reads the private counter that PacketRegistry hands ids from, which is the next free id.
        // The four most recent ids must begin with BagPacket and end with UseItem, and the server
        // handlers for both must be the mod's classes.
        int next = (int) ReflectionHelper.getPrivateValue(PacketRegistry.class, null, "id");
        assertEquals(BagPacket.class, Pixelmon.network.types.get(next - 4));
        assertEquals(UseItem.class, Pixelmon.network.types.get(next - 1));
        assertEquals(PixlplusBagPacketHandler.class, Pixelmon.network.handlers.get(Side.SERVER).get(BagPacket.class).getClass());
        assertEquals(PixlplusUseItemPacketHandler.class, Pixelmon.network.handlers.get(Side.SERVER).get(UseItem.class).getClass());

        assertTrue(ClientProxy.battleManager instanceof PixlplusClientBattleManager);
    }
}
