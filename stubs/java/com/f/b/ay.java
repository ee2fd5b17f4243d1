/*
 * Stand-in for Picasso's RequestCreator (shortened name): fetches and decodes the URI into an
 * ImageView through the Glide stand-in's loader.
 */
package com.f.b;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ay {
    private final aj picasso;
    private final Uri uri;
    /** noFade: the app always sets it, so the image shows without a fade */
    public boolean b;

    public ay(aj picasso, Uri uri) {
        this.picasso = picasso;
        this.uri = uri;
    }

    /** into(ImageView, Callback); the app passes no callback. */
    public void a(ImageView view, Callback callback) {
        Glide.with(picasso.context).load(uri).into(view);
    }

    /** Picasso's Callback */
    public interface Callback {
    }
}
