/*
 * Stand-in for loopj's ResponseHandlerInterface: what the client calls back, on the main
 * thread, when a request ends.
 */
package com.loopj.android.http;

public interface ResponseHandlerInterface {
    /** Success, with the response body as text (loopj's onSuccess also gets status and headers). */
    void onSuccess(String response);

    /** Failure, with the HTTP status (0 when no answer arrived) and the cause (loopj's onFailure
     * also gets the headers and the body). */
    void onFailure(int statusCode, Throwable error);

    /** After the success or failure call. */
    void onFinish();
}
