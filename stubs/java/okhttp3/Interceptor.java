/*
 * Stand-in for OkHttp's Interceptor: sees each request on its way out and its response on the
 * way back.
 */
package okhttp3;

import java.io.IOException;

public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
