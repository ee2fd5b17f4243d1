/*
 * Stand-in for Google Analytics' tracker settings (auto activity tracking and session timeout):
 * the caller writes the fields; no sessions are tracked here, so applying them changes nothing.
 */
package com.google.android.gms.analytics;

public class i {
    /** auto activity tracking */
    public boolean a;
    /** session timeout in ms */
    public long b;

    /** applies the settings */
    public void c() {
    }
}
