package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's EventBus: calls @SubscribeEvent methods by event type (and generic type), skipping them once cancelled. */
public class EventBus {
    public final List<Object> registered = new ArrayList<>();
    private final List<Object[]> listeners = new ArrayList<>();

    /** An object registers its instance handlers; a Class its static ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        // Registering the same target again adds its handlers again, so they run twice per post;
        // Forge ignores a repeated register.
        registered.add(target);
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            listeners.add(new Object[] {isClass ? null : target, method, generic});
        }
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Object[] listener : new ArrayList<>(listeners)) {
            Method method = (Method) listener[1];
            // Once cancelled, every later handler is skipped; Forge still calls handlers marked
            // receiveCanceled.
            if (event.isCanceled() || !method.getParameterTypes()[0].isInstance(event)) continue;
            if (event instanceof GenericEvent && listener[2] != null && !listener[2].equals(((GenericEvent<?>) event).getGenericType())) continue;
            try {
                method.invoke(listener[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
