/*
 * Stand-in for OneSignal's NotificationGenerationJob (the push service is not rebuilt).
 */
package com.onesignal;

import android.content.Context;
import android.os.Bundle;

public class ap {
    final Context context;
    final Bundle data;
    /** override settings */
    public ao l;

    ap(Context context, Bundle data) {
        this.context = context;
        this.data = data;
    }
}
