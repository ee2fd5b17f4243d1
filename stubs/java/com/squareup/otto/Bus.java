// Stand-in for Otto's Bus: handlers and producers by type, the thread enforcer and the handler
// finder; post(Object) posts on the calling thread to the handlers of the event's class.
package com.squareup.otto;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Bus {
    public final ConcurrentMap<Class<?>, Set<EventHandler>> handlersByType = new ConcurrentHashMap<>();
    public final ConcurrentMap<Class<?>, EventProducer> producersByType = new ConcurrentHashMap<>();
    public final ThreadEnforcer enforcer = new ThreadEnforcer();
    public final HandlerFinder handlerFinder = new HandlerFinder();

    public void post(Object event) {
        enforcer.enforce(this);
        Set<EventHandler> handlers = getHandlersForEventType(event.getClass());
        if (handlers == null) return;
        // The registration's copy-on-write sets iterate over a snapshot.
        for (EventHandler handler : handlers) {
            if (handler.valid) handler.handle(event);
        }
    }

    public Set<EventHandler> getHandlersForEventType(Class<?> type) {
        return handlersByType.get(type);
    }

    public static void dispatchProducerResultToHandler(EventHandler handler, EventProducer producer) {
        Object event = producer.produce();
        if (event != null && handler.valid) handler.handle(event);
    }
}
