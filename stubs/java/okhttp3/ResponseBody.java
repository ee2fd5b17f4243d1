/*
 * Stand-in for OkHttp's ResponseBody: the bytes of an answer, read through an okio source.
 */
package okhttp3;

import okio.BufferedSource;

public abstract class ResponseBody {

    /** -1 when unknown */
    public abstract long contentLength();

    public abstract BufferedSource source();
}
