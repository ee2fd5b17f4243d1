/*
 * Callbacks for a download's start, progress percent, success and failure.
 */
package com.albelio.utility;

public interface DownloadCallback {
    public void onFailure();

    public void onProgress(int progress);

    public void onStart();

    public void onSuccess();
}
