// Stand-in for Otto's Bus: `a` handlers by type, `b` producers by type, `c` thread enforcer,
// `d` handler finder; `a(Object)` posts on the calling thread to the handlers of the event's class.
package com.squareup.otto;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Bus {
    public final ConcurrentMap<Class<?>, Set<EventHandler>> a = new ConcurrentHashMap<>();
    public final ConcurrentMap<Class<?>, EventProducer> b = new ConcurrentHashMap<>();
    public final ThreadEnforcer c = new ThreadEnforcer();
    public final HandlerFinder d = new HandlerFinder();

    public void a(Object event) {
        c.enforce(this);
        Set<EventHandler> handlers = a(event.getClass());
        if (handlers == null) return;
        // The registration's copy-on-write sets iterate over a snapshot.
        for (EventHandler handler : handlers) {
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
}
