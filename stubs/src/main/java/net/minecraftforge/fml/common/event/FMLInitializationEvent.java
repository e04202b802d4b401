package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLInitializationEvent: the lifecycle stage the loader runs. */
public class FMLInitializationEvent {
}
