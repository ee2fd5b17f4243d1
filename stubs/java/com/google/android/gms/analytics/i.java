/*
 * Stand-in for Google Analytics' tracker settings (auto activity tracking and session timeout):
 * the fields are written by the caller and c() applies them.
 */
package com.google.android.gms.analytics;

public class i {
    /** auto activity tracking */
    public boolean a;
    /** session timeout in ms */
    public long b;
    boolean autoActivityTracking;
    long sessionTimeout;

    /** applies the settings */
    public void c() {
        autoActivityTracking = a;
        sessionTimeout = b;
    }
}
