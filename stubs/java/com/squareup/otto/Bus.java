// Stand-in for Otto's Bus: `a` handlers by type, `b` producers by type, `c` thread enforcer,
// `d` handler finder; `a(Object)` posts on the calling thread to the handlers of the event's types.
package com.squareup.otto;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Bus {
    public final ConcurrentMap<Class<?>, Set<EventHandler>> a = new ConcurrentHashMap<>();
    public final ConcurrentMap<Class<?>, EventProducer> b = new ConcurrentHashMap<>();
    public final ThreadEnforcer c = new ThreadEnforcer();
    public final HandlerFinder d = new HandlerFinder();

    public void a(Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        c.enforce(this);
        List<EventHandler> targets = new ArrayList<>();
        for (Class<?> type : types(event.getClass())) {
            Set<EventHandler> handlers = a(type);
            if (handlers != null) targets.addAll(handlers);
        }
        for (EventHandler handler : targets) {
            if (handler.c) handler.handle(event);
        }
    }

    public Set<EventHandler> a(Class<?> type) {
        return a.get(type);
    }

    public static void a(EventHandler handler, EventProducer producer) {
        Object event = producer.produce();
        if (event != null && handler.c) handler.handle(event);
    }

    private static Set<Class<?>> types(Class<?> type) {
        Set<Class<?>> types = new LinkedHashSet<>();
        List<Class<?>> queue = new ArrayList<>();
        queue.add(type);
        while (!queue.isEmpty()) {
            Class<?> c = queue.remove(0);
            if (c != null && types.add(c)) {
                queue.add(c.getSuperclass());
                for (Class<?> i : c.getInterfaces()) queue.add(i);
            }
        }
        return types;
    }
}
