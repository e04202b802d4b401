package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLPreInitializationEvent: the lifecycle stage the loader runs. */
public class FMLPreInitializationEvent {
}
