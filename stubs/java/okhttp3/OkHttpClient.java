/*
 * Stand-in for OkHttp's OkHttpClient: runs a call's request through the interceptors in the
 * order they were added, then sends it over java.net.
 */
package okhttp3;

import java.util.ArrayList;
import java.util.List;

public class OkHttpClient {
    final List<Interceptor> interceptors;

    public OkHttpClient() {
        this(new Builder());
    }

    OkHttpClient(Builder builder) {
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    public Call newCall(Request request) {
        return new Call(this, request);
    }

    public static final class Builder {
        final List<Interceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(this);
        }
    }
}
