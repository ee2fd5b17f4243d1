/*
 * Handles each incoming OneSignal notification by displaying it through
 * NotificationBuilderExtender: it builds a job from the current notification, attaches override
 * settings carrying the extender, displays it via NotificationBundleProcessor and stores the
 * resulting id. Returning true tells the service not to show its own copy.
 */
package com.albelio;

import com.onesignal.NotificationExtenderService;

/**
 * Replaces the default notification display with NotificationBuilderExtender.
 */
public class NotificationExtenderBareBonesExample extends NotificationExtenderService {
    @Override
    protected final boolean onNotificationProcessing() {
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationBuilderExtender(this);

        com.onesignal.OSNotificationDisplayedResult displayedNotif;

        // Display only once per processed notification, using the custom extender.
        if (this.osNotificationDisplayedResult != null) {
            displayedNotif = null;
        } else {
            // Keeps any existing androidNotificationId so the custom extender does not drop it.
            if (this.currentBaseOverrideSettings != null && this.currentBaseOverrideSettings.androidNotificationId != null) {
                overrideSettings.androidNotificationId = this.currentBaseOverrideSettings.androidNotificationId;
            }
            this.osNotificationDisplayedResult = new com.onesignal.OSNotificationDisplayedResult();
            com.onesignal.NotificationGenerationJob extender = super.createNotifJobFromCurrent();
            extender.overrideSettings = overrideSettings;
            // The id from ProcessJobForDisplay is stored on the shared result, which is the field
            // the guard above checks on a later call.
            this.osNotificationDisplayedResult.androidNotificationId = com.onesignal.NotificationBundleProcessor.ProcessJobForDisplay(extender);
            displayedNotif = this.osNotificationDisplayedResult;
        }

        new StringBuilder("Notification displayed with id: ").append(displayedNotif.androidNotificationId);

        return true;
    }
}
