// Stand-in for Otto's handler finder: finds an object's @Produce (`a`) and @Subscribe (`b`)
// methods by reflection, over its class and superclasses. The maps are raw, as the bus's inlined
// registration reads them.
package com.squareup.otto;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HandlerFinder {

    @SuppressWarnings("rawtypes")
    public Map a(Object listener) {
        Map<Class<?>, EventProducer> producers = new HashMap<>();
        for (Method method : methods(listener, Produce.class)) {
            Class<?> type = method.getReturnType();
            if (method.getParameterTypes().length != 0) {
                throw new IllegalArgumentException("@Produce method takes no parameters: " + method);
            }
            if (type == Void.TYPE) {
                throw new IllegalArgumentException("@Produce method must return a value: " + method);
            }
            if (producers.containsKey(type)) {
                throw new IllegalArgumentException("Two @Produce methods for " + type + " in " + listener.getClass());
            }
            producers.put(type, new EventProducer(listener, method));
        }
        return producers;
    }

    @SuppressWarnings("rawtypes")
    public Map b(Object listener) {
        Map<Class<?>, Set<EventHandler>> handlers = new HashMap<>();
        for (Method method : methods(listener, Subscribe.class)) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1) {
                throw new IllegalArgumentException("@Subscribe method takes one parameter: " + method);
            }
            handlers.computeIfAbsent(params[0], k -> new HashSet<>()).add(new EventHandler(listener, method));
        }
        return handlers;
    }

    private static Set<Method> methods(Object listener, Class<? extends java.lang.annotation.Annotation> annotation) {
        Set<Method> found = new HashSet<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || method.isSynthetic() || !method.isAnnotationPresent(annotation)) continue;
                if (Modifier.isStatic(method.getModifiers())) continue;
                // An overriding method hides the one it overrides.
                if (seen.add(method.getName() + java.util.Arrays.toString(method.getParameterTypes()))) {
                    found.add(method);
                }
            }
        }
        return found;
    }
}
