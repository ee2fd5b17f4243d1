/*
 * Stand-in for OneSignal's OverrideSettings (the push service is not rebuilt).
 */
package com.onesignal;

import android.support.v4.app.NotificationCompat;

public class ao {
    /** extender */
    public NotificationCompat.Extender a;
    /** Android notification id */
    public Integer b;
}
