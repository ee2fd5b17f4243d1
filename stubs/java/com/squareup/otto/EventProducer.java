// Stand-in for Otto's EventProducer: one @Produce method of one object.
package com.squareup.otto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventProducer {
    public final Object target;
    private final Method method;
    public boolean valid = true;

    EventProducer(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    /**
     * There is no validity check here, unlike Otto, whose producer throws IllegalStateException
     * once invalidated. Callers test valid first.
     */
    Object produce() {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Producer " + method + " failed", e.getCause());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EventProducer && ((EventProducer) o).target == target && ((EventProducer) o).method.equals(method);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(target) + method.hashCode();
    }
}
