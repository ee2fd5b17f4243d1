/*
 * Stand-in for OkHttp's Request: a GET of a URL.
 */
package okhttp3;

public final class Request {
    final String url;

    Request(Builder builder) {
        this.url = builder.url;
    }

    public static final class Builder {
        String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
