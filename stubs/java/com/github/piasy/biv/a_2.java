/*
 * Stand-in for BigImageView's BigImageViewer (shortened name): holds the image loader that
 * BigImageViews use.
 */
package com.github.piasy.biv;

public final class a_2 {
    /** sInstance */
    public static a_2 a;
    public final com.github.piasy.biv.b.a.a_2 loader;

    /** initialize(ImageLoader) */
    public a_2(com.github.piasy.biv.b.a.a_2 loader) {
        this.loader = loader;
    }
}
