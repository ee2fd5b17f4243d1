/*
 * Completion callback given to the media scanner; it receives the scanned path and the content URI
 * the scanner assigned.
 */
package com.albelio.utility;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener
implements MediaScannerConnection.OnScanCompletedListener {
    MediaScanListener() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        new StringBuilder("Scanned ").append(path).append(":");
        new StringBuilder("-> uri=").append(uri);
    }
}
