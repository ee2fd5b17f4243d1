// Stand-in for Otto's EventHandler: one @Subscribe method of one object.
package com.squareup.otto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventHandler {
    private final Object target;
    private final Method method;
    public boolean valid = true;

    EventHandler(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    /**
     * There is no validity check here, unlike Otto, whose handler throws IllegalStateException
     * once invalidated. Callers test valid first.
     */
    void handle(Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Handler " + method + " failed on " + event, e.getCause());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EventHandler && ((EventHandler) o).target == target && ((EventHandler) o).method.equals(method);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(target) + method.hashCode();
    }
}
