/*
 * Stand-in for cz.msebera httpclient's DefaultHttpClient (as loopj drives it): sends a request
 * over java.net, retrying as its retry handler says when no answer arrives.
 */
package cz.msebera.android.httpclient.impl.client;

import com.loopj.android.http.RetryHandler;

import cz.msebera.android.httpclient.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DefaultHttpClient {
    private static final int TIMEOUT_MS = 10000;
    private volatile RetryHandler retryHandler;

    public void setHttpRequestRetryHandler(RetryHandler handler) {
        retryHandler = handler;
    }

    /**
     * Sends the request and returns the body of a 2xx answer as UTF-8 text. Any other status
     * throws StatusException; no answer at all throws the IOException of the last attempt.
     */
    public String execute(String method, String url, HttpEntity entity) throws IOException {
        for (int attempt = 1; ; attempt++) {
            try {
                return executeOnce(method, url, entity);
            } catch (StatusException e) {
                throw e;
            } catch (IOException e) {
                RetryHandler retry = retryHandler;
                if (retry == null || !retry.retryRequest(e, attempt)) {
                    throw e;
                }
            }
        }
    }

    private String executeOnce(String method, String url, HttpEntity entity) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            if (entity != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", entity.contentType);
                connection.setFixedLengthStreamingMode(entity.content.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(entity.content);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            if (status < 200 || status >= 300) {
                throw new StatusException(status, connection.getResponseMessage());
            }
            return body.toString(StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** An answer whose status is not 2xx (loopj's HttpResponseException). */
    public static class StatusException extends IOException {
        public final int status;

        StatusException(int status, String reason) {
            super(status + " " + reason);
            this.status = status;
        }
    }
}
