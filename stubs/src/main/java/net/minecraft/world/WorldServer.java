package net.minecraft.world;

/** Stand-in for Minecraft's WorldServer: the integrated server's world; scheduled tasks run at once on this one thread. */
public class WorldServer extends World {
    public WorldServer() { super(false); }

    public void func_152344_a(Runnable task) { task.run(); }
}
