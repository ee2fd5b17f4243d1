/*
 * Stand-in for OneSignal's NotificationGenerationJob (the push service is not rebuilt).
 */
package com.onesignal;

import android.content.Context;
import android.os.Bundle;

public class NotificationGenerationJob {
    final Context context;
    final Bundle data;
    public NotificationExtenderService.OverrideSettings overrideSettings;

    NotificationGenerationJob(Context context, Bundle data) {
        this.context = context;
        this.data = data;
    }
}
