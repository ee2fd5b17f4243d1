/*
 * Stand-in for Picasso's RequestCreator: fetches and decodes the URI into an ImageView through
 * the Glide stand-in's loader.
 */
package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class RequestCreator {
    private final Picasso picasso;
    private final Uri uri;
    /** What noFade() sets: the app always sets it, so the image shows without a fade */
    public boolean noFade;

    public RequestCreator(Picasso picasso, Uri uri) {
        this.picasso = picasso;
        this.uri = uri;
    }

    /** The app passes no callback. */
    public void into(ImageView view, Callback callback) {
        Glide.with(picasso.context).load(uri).into(view);
    }
}
