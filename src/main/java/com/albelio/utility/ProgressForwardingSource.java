/*
 * Counts the bytes read through a response body and reports the running total, with the body's
 * content length, after every read.
 */
package com.albelio.utility;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

final class ProgressForwardingSource
extends ForwardingSource {
    long totalBytesRead = 0;
    final ProgressResponseBody progressBody;

    ProgressForwardingSource(ProgressResponseBody progressResponseBody, Source source) {
        super(source);
        this.progressBody = progressResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // -1 marks the end of the stream and adds nothing
        this.totalBytesRead = (bytesRead == -1 ? 0 : bytesRead) + this.totalBytesRead;
        // This also runs at end of stream, so the final total is reported once more; the length
        // may be -1 when the server sent none.
        this.progressBody.listener.onProgress(this.totalBytesRead, this.progressBody.delegate.contentLength());
        return bytesRead;
    }
}
