/*
 * Stand-in for OkHttp's Call: executes one request through the client's interceptor chain; the
 * last link sends it with HttpURLConnection, and the body reads from the network stream.
 */
package okhttp3;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.BufferedSource;
import okio.Okio;

public final class Call {
    private static final int TIMEOUT_MS = 10000;
    private final OkHttpClient client;
    private final Request request;

    Call(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        return new Link(0, request).proceed(request);
    }

    private final class Link implements Interceptor.Chain {
        private final int index;
        private final Request request;

        Link(int index, Request request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request next) throws IOException {
            if (index < client.interceptors.size()) {
                return client.interceptors.get(index).intercept(new Link(index + 1, next));
            }
            return send(next);
        }
    }

    private static Response send(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        Response.Builder builder = new Response.Builder();
        try {
            builder.code = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        InputStream in = builder.code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            in = InputStream.nullInputStream();
        }
        builder.body = new NetworkBody(connection.getContentLengthLong(), Okio.buffer(Okio.source(in)));
        return builder.build();
    }

    /** A body read from the connection's stream; closing the source closes the stream. */
    private static final class NetworkBody extends ResponseBody {
        private final long contentLength;
        private final BufferedSource source;

        NetworkBody(long contentLength, BufferedSource source) {
            this.contentLength = contentLength;
            this.source = source;
        }

        @Override
        public long contentLength() {
            return contentLength;
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
