/*
 * Stand-in for Glide's RequestManager: starts loads of URLs, files and URIs (also as files), and
 * clears targets.
 */
package com.bumptech.glide;

import android.net.Uri;

import com.bumptech.glide.request.FutureTarget;

import java.io.File;

public class RequestManager {
    final Glide glide;

    RequestManager(Glide glide) {
        this.glide = glide;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(glide, url);
    }

    public RequestBuilder load(File file) {
        return new RequestBuilder(glide, file);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(glide, uri);
    }

    public RequestBuilder asFile() {
        return new RequestBuilder(glide, null);
    }

    /** The same file load, fetched into the disk cache. */
    public RequestBuilder downloadOnly() {
        return asFile();
    }

    /** clear(Target): the view's load is dropped and the view shows nothing. */
    public void clear(ClearTarget target) {
        ClearTarget current = glide.targets.get(target.view);
        if (current != null) {
            current.cancel();
            glide.targets.remove(target.view);
        }
        target.view.setImageDrawable(null);
    }

    /** clear(Target) for a FutureTarget */
    public void clear(FutureTarget target) {
        target.cancel(true);
    }
}
