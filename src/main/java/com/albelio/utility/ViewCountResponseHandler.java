package com.albelio.utility;

import com.e.a.a.ac;

/**
 * Failures are only logged; a successful response is ignored.
 */
final class ViewCountResponseHandler extends ac {
    ViewCountResponseHandler() {
    }

    @Override
    public final void a(int i, Throwable th) {
        com.google.a.a.a.a.a.a_2.a(th);
    }

    @Override
    public final void a(String str) {
    }
}
