/*
 * Stand-in for OneSignal's OSNotificationDisplayedResult (the push service is not rebuilt).
 */
package com.onesignal;

public class ba {
    /** Android notification id */
    public int a;
}
