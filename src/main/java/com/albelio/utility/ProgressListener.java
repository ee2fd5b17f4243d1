/*
 * Receives the running byte total and the content length on each body read.
 */
package com.albelio.utility;

interface ProgressListener {
    public void onProgress(long bytesRead, long contentLength);
}
