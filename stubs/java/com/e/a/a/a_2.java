/*
 * Stand-in for loopj's AsyncHttpClient: sends each request through its client b on a background
 * thread and calls the handler back on the main thread, the result first, then d().
 */
package com.e.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "async-http");
        thread.setDaemon(true);
        return thread;
    });

    /** the DefaultHttpClient that sends the requests */
    public final a.a.a.a.i.b.k b = new a.a.a.a.i.b.k();
    /** the HttpContext each request is sent in */
    public final a.a.a.a.n.e c_3 = new a.a.a.a.n.e();

    /** get(url, params, handler): the params go after the URL as its query */
    public t a(String url, v params, g handler) {
        String query = params.toString();
        if (!query.isEmpty()) {
            String separator = url.indexOf('?') < 0 ? "?" : url.endsWith("?") || url.endsWith("&") ? "" : "&";
            url = url + separator + query;
        }
        return send(b, "GET", url, null, handler);
    }

    /** paramsToEntity: the params as a URL-encoded form body */
    public static a.a.a.a.k_2 a(v params, g handler) {
        return new a.a.a.a.k_2(params.toString().getBytes(StandardCharsets.UTF_8),
                "application/x-www-form-urlencoded");
    }

    /** sendRequest(client, context, request, handler) */
    public t a(a.a.a.a.i.b.k client, a.a.a.a.n.e context, a.a.a.a.b.c.g request, g handler) {
        return send(client, request.getMethod(), request.getURI().toASCIIString(), request.a_4, handler);
    }

    private static t send(a.a.a.a.i.b.k client, String method, String url, a.a.a.a.k_2 entity, g handler) {
        t handle = new t();
        Handler main = new Handler(Looper.getMainLooper());
        handle.future = POOL.submit(() -> {
            String body = null;
            int status = 0;
            Throwable error = null;
            try {
                body = client.execute(method, url, entity);
            } catch (a.a.a.a.i.b.k.StatusException e) {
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
                    handler.a(response);
                } else {
                    handler.a(statusCode, cause);
                }
                handler.d();
            });
        });
        return handle;
    }
}
