/*
 * Stand-in for Picasso's RequestCreator (shortened name): fetches and decodes the URI into an
 * ImageView (through the Glide stand-in's loader) and calls back on the main thread.
 */
package com.f.b;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.c.b.ar;
import com.bumptech.glide.c_2;
import com.bumptech.glide.f.g;
import com.bumptech.glide.n;

public class ay {
    private final aj picasso;
    private final Uri uri;
    /** noFade */
    public boolean b;

    public ay(aj picasso, Uri uri) {
        this.picasso = picasso;
        this.uri = uri;
    }

    /** into(ImageView, Callback); the callback may be null. */
    public void a(ImageView view, Callback callback) {
        n request = c_2.b(picasso.context).a(uri);
        if (!b) {
            request.a();
        }
        request.c = new g() {
            @Override
            public boolean a(ar error) {
                if (callback != null) {
                    callback.onError();
                }
                return false;
            }

            @Override
            public boolean a(Object resource) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return false;
            }
        };
        request.a(view);
    }

    /** Picasso's Callback */
    public interface Callback {
        void onSuccess();

        void onError();
    }
}
