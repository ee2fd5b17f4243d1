/*
 * Response handler for the request ApiRequests.recordDownload sends: a failure is only logged, and
 * a successful reply is ignored.
 */
package com.albelio.utility;

import com.loopj.android.http.TextHttpResponseHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class DownloadResponseHandler extends TextHttpResponseHandler {
    DownloadResponseHandler() {
    }

    @Override
    public final void onFailure(int i, Throwable th) {
        ThrowableExtension.printStackTrace(th);
    }

    @Override
    public final void onSuccess(String str) {
    }
}
