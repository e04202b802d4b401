package net.minecraft.client;

import java.util.UUID;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Stand-in for Minecraft's client: one client player and world, an integrated server in the same JVM, the current screen and its input. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes());

    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    /** The integrated server's world. */
    public WorldServer server;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final ItemColors itemColors = new ItemColors();
    private final SoundHandler soundHandler = new SoundHandler();

    public static Minecraft func_71410_x() { return INSTANCE; }

    public TextureManager func_110434_K() { return textureManager; }

    public ItemColors getItemColors() { return itemColors; }

    public SoundHandler func_147118_V() { return soundHandler; }

    /**
     * Throws with no player, where Minecraft returns null.
     */
    public NetHandlerPlayClient func_147114_u() { return field_71439_g.field_71174_a; }

    /**
     * Runs the task at once; Minecraft queues it when called off the client thread.
     */
    public void func_152344_a(Runnable task) { task.run(); }

    /** Opens a world: a new server world and player, a new client world and player of the same UUID, joined by one connection. */
    public EntityPlayerMP launchIntegratedServer() {
        func_147108_a(null);
        server = new WorldServer();
        Loader.stage(new FMLServerStartedEvent());
        EntityPlayerMP serverPlayer = new EntityPlayerMP(server, PLAYER_ID);
        field_71441_e = new World(true);
        field_71439_g = new EntityPlayerSP(field_71441_e, PLAYER_ID);
        new NetHandlerPlayServer(serverPlayer, new NetHandlerPlayClient(field_71439_g));
        server.func_72838_d(serverPlayer);
        field_71441_e.func_72838_d(field_71439_g);
        return serverPlayer;
    }

    /**
     * Always sizes the screen 427 by 240, not the scaled window.
     */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }

    /** One frame drawn with the mouse at (x, y), then the mouse event, which Forge's MouseInputEvent.Pre may cancel. */
    public void mouseInput(int x, int y, int button, boolean down, int wheel) throws java.io.IOException {
        GuiScreen screen = field_71462_r;
        if (screen == null) return;
        screen.func_73863_a(x, y, 0F);
        Mouse.x = x;
        Mouse.y = y;
        Mouse.eventButton = button;
        Mouse.eventButtonState = down;
        Mouse.eventDWheel = wheel;
        if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(screen))) screen.func_146274_d();
    }

    public void keyInput(char character, int key) throws java.io.IOException {
        Keyboard.eventCharacter = character;
        Keyboard.eventKey = key;
        Keyboard.eventKeyState = true;
        if (field_71462_r != null) field_71462_r.func_146282_l();
    }

    /** A client tick: the open screen's update. */
    public void func_71407_l() {
        if (field_71462_r != null) field_71462_r.func_73876_c();
    }
}
