/*
 * Keeps one Otto Bus for the whole process and works on its internals directly. post wraps a
 * ModelDataPassing in a new EventHolder before posting, so subscribers receive EventHolder rather
 * than the model itself. register adds the object's producers and feeds each one to handlers
 * already waiting for its type. It then adds the object's handlers and feeds them from producers
 * already present. unregister marks producers and handlers invalid before taking them out of the
 * bus's maps.
 */
package com.albelio.utility;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.squareup.otto.Bus;
import com.squareup.otto.EventHandler;
import com.squareup.otto.EventProducer;
import com.albelio.model.ModelDataPassing;

public final class BusHelper {
    /**
     * Created once in the static block below; every method uses this instance.
     */
    private static Bus bus;

    static {
        BusHelper.bus = new Bus();
    }

    public static void post(ModelDataPassing modelDataPassing) {
        EventHolder eventHolder = new EventHolder();
        eventHolder.event = modelDataPassing;
        BusHelper.bus.post(eventHolder);
    }

    public static void register(Object object) {
        Bus eventBus = BusHelper.bus;
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        // The bus's thread enforcer runs before either map is touched.
        eventBus.enforcer.enforce(eventBus);
        Map producers = eventBus.handlerFinder.findAllProducers(object);
        for (Class type : (Set<Class>) producers.keySet()) {
            EventProducer producer = (EventProducer) producers.get(type);
            // Only one producer is allowed per event type: on a clash the earlier one stays and
            // the exception names both target classes.
            EventProducer previousProducer = (EventProducer) eventBus.producersByType.putIfAbsent(type, producer);
            if (previousProducer != null) throw new IllegalArgumentException("Producer method for type " + type + " found on type " + producer.target.getClass() + ", but already registered by type " + previousProducer.target.getClass() + ".");
            Set handlers = (Set) eventBus.handlersByType.get(type);
            if (handlers == null) continue;
            if (handlers.isEmpty()) {
                continue;
            }
            for (EventHandler handler : (Set<EventHandler>) handlers) {
                // Each handler already subscribed to this type gets the new producer's value at
                // once.
                Bus.dispatchProducerResultToHandler(handler, producer);
            }
        }
        Map subscribers = eventBus.handlerFinder.findAllSubscribers(object);
        for (Class type : (Set<Class>) subscribers.keySet()) {
            Set handlers = (Set) eventBus.handlersByType.get(type);
            if (handlers == null) {
                Set newHandlers = new CopyOnWriteArraySet();
                // putIfAbsent returns a set that another thread stored first; the new set is used
                // only when none was there.
                handlers = (Set) eventBus.handlersByType.putIfAbsent(type, newHandlers);
                if (handlers == null) {
                    handlers = newHandlers;
                }
            }
            // addAll is false when every handler was already in the set, which marks a repeated
            // registration.
            if (handlers.addAll((Set) subscribers.get(type))) continue;
            throw new IllegalArgumentException("Object already registered.");
        }
        // This pass runs only after all handlers are stored, so each new handler gets the current
        // value of a producer registered earlier.
        for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
            EventProducer producer = (EventProducer) eventBus.producersByType.get((Class) entry.getKey());
            if (producer == null) continue;
            if (producer.valid == false) continue;
            for (EventHandler handler : (Set<EventHandler>) entry.getValue()) {
                // Rechecked for each handler so the loop stops as soon as the producer is marked
                // invalid, which unregister does.
                boolean valid = producer.valid;
                if (valid == false) break;
                if (handler.valid == false) continue;
                Bus.dispatchProducerResultToHandler(handler, producer);
            }
        }
    }

    public static void unregister(Object object) {
        Bus eventBus = BusHelper.bus;
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        eventBus.enforcer.enforce(eventBus);
        for (Map.Entry entry : (Set<Map.Entry>) eventBus.handlerFinder.findAllProducers(object).entrySet()) {
            Class type = (Class) entry.getKey();
            EventProducer registeredProducer = (EventProducer) eventBus.producersByType.get(type);
            EventProducer producer = (EventProducer) entry.getValue();
            // The producer must be the one stored for its type, or the call throws before later
            // types are processed.
            if (producer == null || !producer.equals(registeredProducer)) {
                throw new IllegalArgumentException("Missing event producer for an annotated method. Is " + object.getClass() + " registered?");
            }
            ((EventProducer) eventBus.producersByType.remove(type)).valid = false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) eventBus.handlerFinder.findAllSubscribers(object).entrySet()) {
            Set handlers = eventBus.getHandlersForEventType((Class) entry.getKey());
            Collection collection = (Collection) entry.getValue();
            // Every handler found on the object must already be in the type's set.
            if (handlers == null || !handlers.containsAll(collection)) {
                throw new IllegalArgumentException("Missing event handler for an annotated method. Is " + object.getClass() + " registered?");
            }
            Iterator iterator = handlers.iterator();
            while (iterator.hasNext()) {
                EventHandler handler = (EventHandler) iterator.next();
                if (!collection.contains(handler)) continue;
                // Cleared before removal so code that checks valid, such as the loop in register,
                // skips this handler.
                handler.valid = false;
            }
            handlers.removeAll(collection);
        }
    }
}
