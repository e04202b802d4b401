package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLPostInitializationEvent: the lifecycle stage the loader runs. */
public class FMLPostInitializationEvent {
}
