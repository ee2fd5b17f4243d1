// Stand-in for Otto's EventProducer: one @Produce method of one object (`a` = target, `b` = valid).
package com.squareup.otto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventProducer {
    public final Object a;
    private final Method method;
    public boolean b = true;

    EventProducer(Object target, Method method) {
        this.a = target;
        this.method = method;
        method.setAccessible(true);
    }

    Object produce() {
        try {
            return method.invoke(a);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Producer " + method + " failed", e.getCause());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EventProducer && ((EventProducer) o).a == a && ((EventProducer) o).method.equals(method);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(a) + method.hashCode();
    }
}
