/*
 * Stand-in for loopj's AsyncHttpClient: sends each request through its httpClient on a background
 * thread and calls the handler back on the main thread, the result first, then onFinish().
 */
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClient {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "async-http");
        thread.setDaemon(true);
        return thread;
    });

    /** the DefaultHttpClient that sends the requests */
    public final DefaultHttpClient httpClient = new DefaultHttpClient();
    /** the HttpContext each request is sent in */
    public final HttpContext httpContext = new HttpContext();

    /** The params go after the URL as its query. */
    public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface handler) {
        String query = params.toString();
        if (!query.isEmpty()) {
            String separator = url.indexOf('?') < 0 ? "?" : url.endsWith("?") || url.endsWith("&") ? "" : "&";
            url = url + separator + query;
        }
        return send(httpClient, "GET", url, null, handler);
    }

    /** The params as a URL-encoded form body. */
    public static HttpEntity paramsToEntity(RequestParams params, ResponseHandlerInterface handler) {
        return new HttpEntity(params.toString().getBytes(StandardCharsets.UTF_8),
                "application/x-www-form-urlencoded");
    }

    /** sendRequest without the content type and Android context that loopj's also takes */
    public RequestHandle sendRequest(DefaultHttpClient client, HttpContext context,
            HttpEntityEnclosingRequestBase request, ResponseHandlerInterface handler) {
        return send(client, request.getMethod(), request.getURI().toASCIIString(), request.entity, handler);
    }

    private static RequestHandle send(DefaultHttpClient client, String method, String url, HttpEntity entity,
            ResponseHandlerInterface handler) {
        RequestHandle handle = new RequestHandle();
        Handler main = new Handler(Looper.getMainLooper());
        handle.future = POOL.submit(() -> {
            String body = null;
            int status = 0;
            Throwable error = null;
            try {
                body = client.execute(method, url, entity);
            } catch (DefaultHttpClient.StatusException e) {
                status = e.status;
                error = e;
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            String response = body;
            int statusCode = status;
            Throwable cause = error;
            main.post(() -> {
                if (handle.cancelled) {
                    return;
                }
                handle.finished = true;
                if (cause == null) {
                    handler.onSuccess(response);
                } else {
                    handler.onFailure(statusCode, cause);
                }
                handler.onFinish();
            });
        });
        return handle;
    }
}
