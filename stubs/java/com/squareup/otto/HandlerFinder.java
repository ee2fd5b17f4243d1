// Stand-in for Otto's handler finder: finds the @Produce and @Subscribe methods an
// object's class declares, by reflection. The maps are raw, as the bus's inlined registration
// reads them.
package com.squareup.otto;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HandlerFinder {

    @SuppressWarnings("rawtypes")
    public Map findAllProducers(Object listener) {
        Map<Class<?>, EventProducer> producers = new HashMap<>();
        for (Method method : methods(listener, Produce.class)) {
            producers.put(method.getReturnType(), new EventProducer(listener, method));
        }
        return producers;
    }

    @SuppressWarnings("rawtypes")
    public Map findAllSubscribers(Object listener) {
        Map<Class<?>, Set<EventHandler>> handlers = new HashMap<>();
        for (Method method : methods(listener, Subscribe.class)) {
            handlers.computeIfAbsent(method.getParameterTypes()[0], k -> new HashSet<>()).add(new EventHandler(listener, method));
        }
        return handlers;
    }

    private static List<Method> methods(Object listener, Class<? extends java.lang.annotation.Annotation> annotation) {
        List<Method> found = new ArrayList<>();
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                found.add(method);
            }
        }
        return found;
    }
}
