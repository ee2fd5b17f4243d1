/*
 * Stand-in for loopj's RetryHandler: a request that gets no answer is sent again, up to the
 * given number of retries, after a pause of the given milliseconds.
 */
package com.loopj.android.http;

import java.io.IOException;

public class RetryHandler {
    private final int maxRetries;
    private final int sleepMs;

    public RetryHandler(int maxRetries, int sleepMs) {
        this.maxRetries = maxRetries;
        this.sleepMs = sleepMs;
    }

    /** Whether to send again after attempt number executionCount failed (sleeps first). */
    public boolean retryRequest(IOException exception, int executionCount) {
        if (executionCount > maxRetries || Thread.currentThread().isInterrupted()) {
            return false;
        }
        try {
            Thread.sleep(sleepMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return true;
    }
}
