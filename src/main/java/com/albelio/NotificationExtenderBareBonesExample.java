package com.albelio;

import com.onesignal.NotificationExtenderService;

/**
 * Replaces the default notification display with NotificationBuilderExtender.
 */
public class NotificationExtenderBareBonesExample extends NotificationExtenderService {
    @Override
    protected final boolean d() {
        com.onesignal.ao overrideSettings = new com.onesignal.ao();
        overrideSettings.a = new NotificationBuilderExtender(this);

        com.onesignal.ba displayedNotif;

        // Display only once per processed notification, using the custom extender.
        if (this.j_3 != null) {
            displayedNotif = null;
        } else {
            // Keeps any existing override value b so the custom extender does not drop it.
            if (this.k != null && this.k.b != null) {
                overrideSettings.b = this.k.b;
            }
            this.j_3 = new com.onesignal.ba();
            com.onesignal.ap extender = super.e();
            // The extender from the superclass gets the override settings before it is displayed.
            extender.l = overrideSettings;
            this.j_3.a = com.onesignal.ak.a(extender);
            displayedNotif = this.j_3;
        }

        new StringBuilder("Notification displayed with id: ").append(displayedNotif.a);

        return true;
    }
}
