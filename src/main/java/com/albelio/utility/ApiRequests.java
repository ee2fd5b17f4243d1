/*
 * Sends requests to the app's API through one shared AsyncHttpClient. fetchWallpaper (GET) and
 * postRequest (POST) prepare the request the same way. Each URL-encodes the path as UTF-8, turns
 * '+' into "%20", adds the "show" parameter and appends the result to MyApplication.apiUrl.
 * updateViewCount and recordDownload send a GET with an empty path and one id parameter; their
 * handlers only log failures.
 */
package com.albelio.utility;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import android.text.TextUtils;

import com.albelio.MyApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.RetryHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

public final class ApiRequests {

    /**
     * One shared client for every request. getClient re-applies the RetryHandler(1, 5000) setting
     * on each call.
     */
    public static AsyncHttpClient client = new AsyncHttpClient();

    private static AsyncHttpClient getClient() {
        // The client is shared, so each call replaces the retry handler any earlier caller set.
        client.httpClient.setHttpRequestRetryHandler(new RetryHandler(1, 5000));
        return client;
    }

    public static RequestHandle fetchWallpaper(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        try {
            // The whole path is encoded, slashes included. For example, "a b/c" becomes "a+b%2Fc"
            // here and "a%20b%2Fc" after the replace below.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The '+' is escaped because replaceAll takes a regular expression.
        url = url.replaceAll("\\+", "%20");
        // Mutates the caller's params: every request also carries "show" with MyApplication.showText.
        params.put("show", MyApplication.showText);
        return getClient().get(buildUrl(url), params, responseHandler);
    }

    public static void updateViewCount(String wallpaperId) {
        // A null or empty id sends no request at all.
        if (!TextUtils.isEmpty(wallpaperId)) {
            RequestParams fetchViewCount = new RequestParams();
            fetchViewCount.put("update_view_count_wallpaper_id", wallpaperId);
            // The empty path encodes to "", so the request goes to apiUrl itself, with the id as a
            // query parameter.
            ApiRequests.fetchWallpaper("", fetchViewCount, new ViewCountResponseHandler());
        }
        return;
    }

    public static RequestHandle postRequest(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
        url = url.replaceAll("\\+", "%20");
        params.put("show", MyApplication.showText);
        AsyncHttpClient httpClient = ApiRequests.getClient();
        String requestUrl = ApiRequests.buildUrl(url);
        // When paramsToEntity yields null, the POST is sent with no body.
        HttpEntity entity = AsyncHttpClient.paramsToEntity(params, responseHandler);
        DefaultHttpClient clientImpl = httpClient.httpClient;
        HttpContext httpContext = httpClient.httpContext;
        // URI.create throws IllegalArgumentException on a malformed URL; normalize removes "." and
        // ".." segments.
        HttpEntityEnclosingRequestBase request = new HttpPost(URI.create(requestUrl).normalize());
        if (entity != null) {
            request.entity = entity;
        }
        // The client's own HttpClient and HttpContext are used, so the retry handler set in
        // getClient applies to this POST too.
        return httpClient.sendRequest(clientImpl, httpContext, request, responseHandler);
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
            RequestParams fetchDownloads = new RequestParams();
            fetchDownloads.put("wallpaper_download_id", wallpaperId);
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
