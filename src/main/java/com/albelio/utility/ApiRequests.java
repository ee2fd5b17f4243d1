package com.albelio.utility;

import a.a.a.a.k_2;

import android.text.TextUtils;

import com.albelio.MyApplication;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

public final class ApiRequests {

    /**
     * One shared client for every request. getClient re-applies the z(1, 5000) setting on each
     * call.
     */
    public static com.e.a.a.a_2 client = new com.e.a.a.a_2();

    private static com.e.a.a.a_2 getClient() {
        client.b.a(new com.e.a.a.z(1, 5000));
        return client;
    }

    public static com.e.a.a.t fetchWallpaper(String url, com.e.a.a.v params, com.e.a.a.g responseHandler) {
        try {
            // URLEncoder form-encodes spaces as "+", which the next line turns into "%20". For
            // example, "a b" becomes "a+b", then "a%20b".
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
        url = url.replaceAll("\\+", "%20");
        // Mutates the caller's params: every request also carries "show" with MyApplication.showText.
        params.a("show", MyApplication.showText);
        return getClient().a(buildUrl(url), params, responseHandler);
    }

    /**
     * Sends the id to the base URL alone, since the path is empty. An empty or null id sends
     * nothing.
     */
    public static void updateViewCount(String wallpaperId) {
        if (!TextUtils.isEmpty(wallpaperId)) {
            com.e.a.a.v fetchViewCount = new com.e.a.a.v();
            fetchViewCount.a("update_view_count_wallpaper_id", wallpaperId);
            ApiRequests.fetchWallpaper("", fetchViewCount, new ViewCountResponseHandler());
        }
        return;
    }

    public static com.e.a.a.t postRequest(String url, com.e.a.a.v params, com.e.a.a.g responseHandler) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
        url = url.replaceAll("\\+", "%20");
        params.a("show", MyApplication.showText);
        com.e.a.a.a_2 httpClient = ApiRequests.getClient();
        String requestUrl = ApiRequests.buildUrl(url);
        k_2 entity = com.e.a.a.a_2.a(params, responseHandler);
        a.a.a.a.i.b.k clientImpl = httpClient.b;
        a.a.a.a.n.e httpContext = httpClient.c_3;
        // URI.create throws IllegalArgumentException if the built string is not a valid URI.
        a.a.a.a.b.c.g request = new a.a.a.a.b.c.j(URI.create(requestUrl).normalize());
        // Without an entity the request is sent with no body.
        if (entity != null) {
            request.a_4 = entity;
        }
        return httpClient.a(clientImpl, httpContext, request, responseHandler);
    }

    public static void recordLike(String wallpaperId) {
        if (TextUtils.isEmpty(wallpaperId)) {
            return;
        }
    }

    public static void recordUnlike(String wallpaperId) {
        if (TextUtils.isEmpty(wallpaperId)) {
            return;
        }
    }

    public static void recordDownload(String wallpaperId) {
        if (!TextUtils.isEmpty(wallpaperId)) {
            com.e.a.a.v fetchDownloads = new com.e.a.a.v();
            fetchDownloads.a("wallpaper_download_id", wallpaperId);
            ApiRequests.fetchWallpaper("", fetchDownloads, new DownloadResponseHandler());
        }
        return;
    }

    /**
     * MyApplication.apiUrl is joined directly to the encoded path with no separator.
     */
    private static String buildUrl(String url) {
        new StringBuilder().append(MyApplication.apiUrl).append(url);
        return MyApplication.apiUrl + url;
    }
}
