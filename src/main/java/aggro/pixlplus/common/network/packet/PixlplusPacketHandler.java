/*
 * Creates one network channel and registers three message types on it. Each type gets one
 * discriminator for server-side receipt (0, 2, 4) and one for client-side receipt (1, 3, 5).
 * preInit registers the server-side handlers. preClinit and preSinit register ids 1, 3 and 5:
 * preClinit uses the CHandler classes for the use and open messages, and preSinit uses Handler for
 * all three.
 */
package aggro.pixlplus.common.network.packet;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PixlplusPacketHandler
{
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("pixlplus");
	public static int id = 0;

	public static void preInit()
	{
		// A message's discriminator must be the same on client and server, so renumbering here
		// needs the matching change in the other two methods.
		INSTANCE.registerMessage(UseInBagMessage.Handler.class, UseInBagMessage.class, 0, Side.SERVER);
		INSTANCE.registerMessage(OpenBagInvMessage.Handler.class, OpenBagInvMessage.class, 2, Side.SERVER);
		INSTANCE.registerMessage(ApplyBagItemMessage.Handler.class, ApplyBagItemMessage.class, 4, Side.SERVER);
	}

	@SideOnly(Side.CLIENT)
	public static void preClinit()
	{
		INSTANCE.registerMessage(UseInBagMessage.CHandler.class, UseInBagMessage.class, 1, Side.CLIENT);
		INSTANCE.registerMessage(OpenBagInvMessage.CHandler.class, OpenBagInvMessage.class, 3, Side.CLIENT);
		INSTANCE.registerMessage(ApplyBagItemMessage.Handler.class, ApplyBagItemMessage.class, 5, Side.CLIENT);
	}
	
	@SideOnly(Side.SERVER)
	public static void preSinit()
	{
		INSTANCE.registerMessage(UseInBagMessage.Handler.class, UseInBagMessage.class, 1, Side.CLIENT);
		INSTANCE.registerMessage(OpenBagInvMessage.Handler.class, OpenBagInvMessage.class, 3, Side.CLIENT);
		INSTANCE.registerMessage(ApplyBagItemMessage.Handler.class, ApplyBagItemMessage.class, 5, Side.CLIENT);
	}
}
