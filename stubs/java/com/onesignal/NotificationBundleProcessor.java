/*
 * Stand-in for OneSignal's NotificationBundleProcessor (the push service is not rebuilt): builds
 * the notification, lets the override settings' extender shape it and shows it.
 */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationBundleProcessor {
    static final String CHANNEL = "default";
    private static final AtomicInteger nextId = new AtomicInteger(1);

    /** shows the job's notification; returns its Android id */
    public static int ProcessJobForDisplay(NotificationGenerationJob job) {
        Context context = job.context;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        int id = job.overrideSettings.androidNotificationId != null
                ? job.overrideSettings.androidNotificationId : nextId.getAndIncrement();
        CharSequence title = job.data.getString("title");
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(job.data.getString("alert"))
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.extend(job.overrideSettings.extender);
        manager.notify(id, builder.build());
        return id;
    }
}
