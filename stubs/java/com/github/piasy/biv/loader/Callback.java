/*
 * Stand-in for BigImageView's ImageLoader.Callback (kept top-level here), called on the main
 * thread.
 */
package com.github.piasy.biv.loader;

import java.io.File;

public interface Callback {
    void onStart();

    void onProgress(int progress);

    /** The image was already in the disk cache. */
    void onCacheHit(File image);

    void onFail(Exception error);

    void onFinish();

    void onSuccess(File image);
}
