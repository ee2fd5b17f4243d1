/*
 * Stand-in for Glide's RequestManager (shortened name): starts loads of URLs, files and URIs,
 * and clears targets.
 */
package com.bumptech.glide;

import android.net.Uri;

import java.io.File;

public class q {
    final c_2 glide;

    q(c_2 glide) {
        this.glide = glide;
    }

    /** load(String) */
    public n a(String url) {
        return new n(glide, url);
    }

    /** load(File) */
    public n a(File file) {
        return new n(glide, file);
    }

    /** load(Uri) */
    public n a(Uri uri) {
        return new n(glide, uri);
    }

    /** clear(Target): the view's load is dropped and the view shows nothing. */
    public void a(t target) {
        t current = glide.targets.get(target.view);
        if (current != null) {
            current.cancel();
            glide.targets.remove(target.view);
        }
        target.view.setImageDrawable(null);
    }

    /** clear(FutureTarget) */
    public void a(com.bumptech.glide.f.b_2 target) {
        target.cancel(true);
    }
}
