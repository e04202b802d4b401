package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLServerStartedEvent: the lifecycle stage the loader runs. */
public class FMLServerStartedEvent {
}
