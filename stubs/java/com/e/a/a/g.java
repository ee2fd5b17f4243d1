/*
 * Stand-in for loopj's ResponseHandlerInterface: what the client calls back, on the main
 * thread, when a request ends.
 */
package com.e.a.a;

public interface g {
    /** onSuccess with the response body as text */
    void a(String response);

    /** onFailure with the HTTP status (0 when no answer arrived) and the cause */
    void a(int statusCode, Throwable error);

    /** onFinish, after the success or failure call */
    void d();
}
