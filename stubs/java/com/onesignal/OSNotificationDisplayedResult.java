/*
 * Stand-in for OneSignal's OSNotificationDisplayedResult (the push service is not rebuilt).
 */
package com.onesignal;

public class OSNotificationDisplayedResult {
    /** Android notification id */
    public int androidNotificationId;
}
