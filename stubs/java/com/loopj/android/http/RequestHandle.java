/*
 * Stand-in for loopj's RequestHandle: cancels a request (its handler then hears nothing) and
 * tells whether it is finished.
 */
package com.loopj.android.http;

import java.util.concurrent.Future;

public class RequestHandle {
    volatile boolean cancelled;
    volatile boolean finished;
    volatile Future<?> future;

    /** The handler is called back no more (loopj's cancel takes mayInterruptIfRunning; true here). */
    public boolean cancel() {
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

    /** The handler was called back, or the request was cancelled. */
    public boolean isFinished() {
        return finished;
    }
}
