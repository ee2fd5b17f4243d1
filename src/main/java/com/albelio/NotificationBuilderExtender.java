/*
 * Extender used with NotificationExtenderBareBonesExample. It styles each builder it gets with the
 * app's primary color, a small status icon and the launcher icon as the large icon, and returns
 * the same builder for chaining.
 */
package com.albelio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.wallking.hd.wallpapers.R;

final class NotificationBuilderExtender implements NotificationCompat.Extender {
    final NotificationExtenderBareBonesExample owner;
    NotificationBuilderExtender(NotificationExtenderBareBonesExample example) {
        owner = example;
    }
    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // Resources and context come from the owner, which must therefore be a live context when
        // extend runs.
        Bitmap bitmap = BitmapFactory.decodeResource(owner.getResources(), R.mipmap.ic_launcher);
        builder.setColor(ContextCompat.getColor(owner.getApplicationContext(), R.color.colorPrimary))
                .setSmallIcon(R.drawable.noti_icon_small)
                .setLargeIcon(bitmap);
        return builder;
    }
}
