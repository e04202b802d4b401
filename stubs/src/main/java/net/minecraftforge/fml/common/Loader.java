package net.minecraftforge.fml.common;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;

/**
 * Stand-in for FML's Loader on a client: creates each @Mod class, fills @Mod.Instance and @SidedProxy (client side), finds the
 * @Mod.EventBusSubscriber classes and @CapabilityInject fields in the mod's package, then runs pre-init, the registry events,
 * ModelRegistryEvent, init and post-init. Mods load once per JVM, in the order given.
 */
public class Loader {
    public static final Map<String, Object> MODS = new LinkedHashMap<>();

    public static synchronized void load(String... modClassNames) {
        if (!MODS.isEmpty()) return;
        try {
            for (String name : modClassNames) construct(Class.forName(name));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        stage(new FMLPreInitializationEvent());
        // Only three registries get a Register event here, and blocks and entity entries given to
        // them are dropped; FML posts one for every registry and keeps each entry.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, block -> { }));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, Item::register));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(EntityEntry.class, entry -> { }));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        stage(new FMLInitializationEvent());
        stage(new FMLPostInitializationEvent());
    }

    private static void construct(Class<?> modClass) throws ReflectiveOperationException, IOException, URISyntaxException {
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.getDeclaredConstructor().newInstance();
        MODS.put(mod.modid(), instance);
        for (Field field : modClass.getDeclaredFields()) {
            Mod.Instance modInstance = field.getAnnotation(Mod.Instance.class);
            if (modInstance != null && (modInstance.value().isEmpty() || modInstance.value().equals(mod.modid()))) field.set(null, instance);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
        }
        for (Class<?> type : discover(modClass)) {
            // Registers every annotated class whatever side or mod id the annotation names; FML
            // skips classes not targeted at the running side.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
            for (Field field : type.getDeclaredFields())
                if (field.isAnnotationPresent(CapabilityInject.class)) CapabilityManager.INSTANCE.injectTargets.add(field);
        }
    }

    /** The classes in the mod class's package and below, read from its class folder, as FML's discovery finds them. */
    private static List<Class<?>> discover(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        // Expects the mod's code source to be a class folder; FML also scans mod jars.
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path dir = root.resolve(modClass.getPackage().getName().replace('.', '/'));
        List<String> names;
        try (Stream<Path> files = Files.walk(dir)) {
            names = files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class")).sorted().collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String file : names)
            classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.').replace('\\', '.'), false, modClass.getClassLoader()));
        return classes;
    }

    /** Runs each mod's @Mod.EventHandler methods that take this lifecycle event. */
    public static void stage(Object event) {
        for (Object mod : MODS.values()) {
            // Only public methods, inherited ones included, are found here; FML also runs
            // non-public @Mod.EventHandler methods.
            for (Method method : mod.getClass().getMethods()) {
                if (!method.isAnnotationPresent(Mod.EventHandler.class) || method.getParameterTypes()[0] != event.getClass()) continue;
                try {
                    method.invoke(mod, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Mod stage " + event.getClass().getSimpleName() + " failed", e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }
}
