/*
 * Stand-in for loopj's RequestHandle: cancels a request (its handler then hears nothing) and
 * tells whether it is finished.
 */
package com.e.a.a;

import java.util.concurrent.Future;

public class t {
    volatile boolean cancelled;
    volatile boolean finished;
    volatile Future<?> future;

    /** cancel: the handler is called back no more */
    public boolean a() {
        if (finished) {
            return false;
        }
        cancelled = true;
        finished = true;
        Future<?> running = future;
        if (running != null) {
            running.cancel(true);
        }
        return true;
    }

    /** isFinished: the handler was called back, or the request was cancelled */
    public boolean b() {
        return finished;
    }
}
