/*
 * Stand-in for the desugar runtime's ThrowableExtension under its shortened name; calls the one
 * under the real name.
 */
package com.google.a.a.a.a.a;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class a_2 {

    /** printStackTrace */
    public static void a(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
