package com.albelio.utility;

import com.e.a.a.ac;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Failures are only logged; a successful response is ignored.
 */
final class ViewCountResponseHandler extends ac {
    ViewCountResponseHandler() {
    }

    @Override
    public final void a(int i, Throwable th) {
        ThrowableExtension.printStackTrace(th);
    }

    @Override
    public final void a(String str) {
    }
}
