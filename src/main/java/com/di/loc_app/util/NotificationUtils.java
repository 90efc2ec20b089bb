/*
 * Creates the app's notification channel on construction and hands out notification builders bound
 * to it, so callers add their own options and call build.
 */
package com.di.loc_app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.di.loc_app.R;

/**
 * Notifications on the app's own channel (Android 8.0 and later).
 */
public class NotificationUtils extends ContextWrapper {
    public static final String CHANNEL_ID = "com.di.loc_app.location";

    public NotificationUtils(Context base) {
        super(base);
        // Creating a channel whose id already exists does not add a second one, so this class can
        // be built more than once.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "定位", NotificationManager.IMPORTANCE_DEFAULT);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }

    public Notification.Builder getAndroidChannelNotification(String title, String body) {
        // With auto-cancel the notification goes away when tapped.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.img_loc)
                .setAutoCancel(true);
    }
}
