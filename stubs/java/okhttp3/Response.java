/*
 * Stand-in for OkHttp's Response: the status of an answer and its body (field g).
 */
package okhttp3;

public final class Response {
    final int code;
    /** body */
    public final ResponseBody g;

    Response(Builder builder) {
        this.code = builder.code;
        this.g = builder.g;
    }

    public int code() {
        return code;
    }

    /** newBuilder() */
    public Builder a() {
        return new Builder(this);
    }

    public static final class Builder {
        int code;
        /** body */
        public ResponseBody g;

        Builder() {
        }

        Builder(Response response) {
            this.code = response.code;
            this.g = response.g;
        }

        /** build() */
        public Response a() {
            return new Response(this);
        }
    }
}
