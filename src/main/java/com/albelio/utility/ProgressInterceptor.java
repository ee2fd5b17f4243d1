/*
 * OkHttp interceptor that returns each response with its body wrapped, so reading the body reports
 * progress to the listener.
 */
package com.albelio.utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class ProgressInterceptor
implements Interceptor {
    final ProgressListener listener;
    final WallpaperDownloadTask task;

    ProgressInterceptor(WallpaperDownloadTask wallpaperDownloadTask, ProgressListener progressListener) {
        this.task = wallpaperDownloadTask;
        this.listener = progressListener;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        response = chain.proceed(chain.request());
        Response.Builder builder = response.newBuilder();
        // Status and headers stay as they were; only the body changes, and progress starts when
        // the caller reads it.
        builder.body = new ProgressResponseBody(response.body, this.listener);
        return builder.build();
    }
}
