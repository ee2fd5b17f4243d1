/*
 * Stand-in for OneSignal's NotificationExtenderService (the push service is not rebuilt): a
 * notification handed in goes to the app's onNotificationProcessing(), and OverrideSettings are
 * what the app may change of how it is shown.
 */
package com.onesignal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.util.List;

/**
 * A notification is a Bundle with "title" and "alert" (and optionally "notificationId") in the
 * Intent to onStartCommand; the app's onNotificationProcessing() shows it.
 */
public abstract class NotificationExtenderService extends Service {
    public static final String ACTION = "com.onesignal.NotificationExtender";
    Bundle current;
    /** the displayed result, once the notification is shown */
    protected OSNotificationDisplayedResult osNotificationDisplayedResult;
    /** the base override settings of the current notification */
    protected OverrideSettings currentBaseOverrideSettings;

    /**
     * Hands a received notification to the app's service declared with ACTION, as the push
     * receiver does; false when the app declares none.
     */
    public static boolean receive(Context context, Bundle notification) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return false;
        }
        ServiceInfo info = services.get(0).serviceInfo;
        context.startService(intent.setClassName(info.packageName, info.name).putExtras(notification));
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        process(intent.getExtras());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    void process(Bundle notification) {
        current = notification;
        osNotificationDisplayedResult = null;
        currentBaseOverrideSettings = null;
        if (notification.containsKey("notificationId")) {
            currentBaseOverrideSettings = new OverrideSettings();
            currentBaseOverrideSettings.androidNotificationId = notification.getInt("notificationId");
        }
        onNotificationProcessing();
    }

    /** true when the app has handled the notification */
    protected abstract boolean onNotificationProcessing();

    /** the display job for the current notification */
    protected NotificationGenerationJob createNotifJobFromCurrent() {
        return new NotificationGenerationJob(this, current);
    }

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
        /** Android notification id */
        public Integer androidNotificationId;
    }
}
