package com.pixelmonmod.pixelmon.util.helpers;

import java.lang.reflect.Field;

/** Stand-in for Pixelmon's ReflectionHelper: reads and writes private fields by name. */
public class ReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> c, E instance, String name) {
        try {
            return (T) field(c, name).get(instance);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> c, T instance, E value, String name) {
        try {
            field(c, name).set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
