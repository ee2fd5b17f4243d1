/*
 * Stand-in for OkHttp's Request: a GET of a URL with its headers.
 */
package okhttp3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    final String url;
    final Map<String, String> headers;

    Request(Builder builder) {
        this.url = builder.url;
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    public static final class Builder {
        String url;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
