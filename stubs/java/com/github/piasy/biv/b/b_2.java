/*
 * Stand-in for BigImageView's ImageLoader.Callback (shortened name), called on the main thread.
 */
package com.github.piasy.biv.b;

import java.io.File;

public interface b_2 {
    /** onStart() */
    void a();

    /** onProgress(percent) */
    void a(int progress);

    /** onCacheHit(file): the image was already in the disk cache. */
    void a(File file);

    /** onFail(error) */
    void a(Exception error);

    /** onFinish() */
    void b();

    /** onSuccess(file) */
    void b(File file);
}
