/*
 * Stand-in for OkHttp's Response: the status of an answer and its body.
 */
package okhttp3;

public final class Response {
    final int code;
    public final ResponseBody body;

    Response(Builder builder) {
        this.code = builder.code;
        this.body = builder.body;
    }

    public int code() {
        return code;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        int code;
        public ResponseBody body;

        Builder() {
        }

        Builder(Response response) {
            this.code = response.code;
            this.body = response.body;
        }

        public Response build() {
            return new Response(this);
        }
    }
}
