package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Forge's CapabilityManager: registers a capability and fills the @CapabilityInject fields the loader found for it. */
public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    public final Map<String, Capability<?>> providers = new java.util.LinkedHashMap<>();
    /** The @CapabilityInject fields the loader found, waiting for their type. */
    public final List<Field> injectTargets = new ArrayList<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation) {
        Capability<T> cap = new Capability<>(type.getName(), storage, () -> implementation.getDeclaredConstructor().newInstance());
        if (providers.putIfAbsent(type.getName(), cap) != null) throw new IllegalArgumentException("Capability registered twice: " + type.getName());
        // Only fields are filled; Forge also calls static methods annotated with CapabilityInject.
        for (Field field : injectTargets) {
            if (field.getAnnotation(CapabilityInject.class).value() == type) setStaticFinal(field, cap);
        }
    }

    /** As Forge does for a static final field; --release 8 hides sun.misc.Unsafe, so it is reached by reflection. */
    private static void setStaticFinal(Field field, Object value) {
        try {
            Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
            Method put = unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class);
            put.invoke(unsafe, base, offset, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inject " + field, e);
        }
    }
}
