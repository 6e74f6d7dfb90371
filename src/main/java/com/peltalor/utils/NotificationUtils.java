package com.peltalor.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Notification helpers.
 */
public class NotificationUtils {

    /**
     * Removes every notification the app has posted.
     */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
