/*
 * Response body that delegates to the real body but reads through a byte-counting source.
 */
package com.albelio.utility;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

final class ProgressResponseBody
extends ResponseBody {
    final ResponseBody delegate;
    private BufferedSource bufferedSource;
    final ProgressListener listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.delegate = responseBody;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final BufferedSource source() {
        // Built once and then reused, because a new wrapper on each call would restart the byte
        // total at zero.
        if (this.bufferedSource == null) {
            BufferedSource source;
            source = this.delegate.source();
            this.bufferedSource = Okio.buffer(new ProgressForwardingSource(this, source));
        }
        return this.bufferedSource;
    }
}
