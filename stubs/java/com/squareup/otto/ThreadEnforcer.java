// Stand-in for Otto's thread enforcer: the bus is used on the main thread only.
package com.squareup.otto;

import android.os.Looper;

public final class ThreadEnforcer {
    public void enforce(Bus bus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The bus is used on the main thread only");
        }
    }
}
