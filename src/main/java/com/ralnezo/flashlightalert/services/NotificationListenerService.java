package com.ralnezo.flashlightalert.services;

import android.provider.Telephony;
import android.service.notification.StatusBarNotification;

import app.selectapps.SelectedAppsStore;

import kotlin.jvm.internal.Intrinsics;

import concurrency.AppExecutors;

import tasks.TaskArgRunnable;
import tasks.TaskRunnable;

/**
 * Listens for posted notifications and hands each one to background tasks, throttled so a burst of
 * notifications produces a single flash.
 */
public final class NotificationListenerService
        extends android.service.notification.NotificationListenerService {

    /**
     * Time of the last notification that was acted on, in epoch milliseconds; zero means none yet,
     * so the first notification is never throttled.
     */
    public static long lastNotificationTime = 0;

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
        final String packageName = sbn.getPackageName();
        final long currentTime = System.currentTimeMillis();

        // avoid flash multiple time for multiple notification
        if ((lastNotificationTime != 0) && currentTime - lastNotificationTime < 1600) {
            // Notifications arriving within 1600 ms of the last handled one are dropped, and they
            // do not move the window forward.
            return;
        }

        String defaultSmsPackage = null;
        try {
            // Looking up the default SMS app can throw; on failure it stays null, so no
            // notification is matched as an SMS one.
            defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        if (Intrinsics.areEqual(packageName, defaultSmsPackage)) {
            // Notifications from the default SMS app also queue the SMS task, in addition to the
            // per-package task below.
            AppExecutors.executor.execute(new TaskRunnable(this, 4));
        }

        Intrinsics.checkNotNull(packageName);
        // Every notification that passes the throttle queues the per-package task, including SMS
        // ones.
        AppExecutors.executor.execute(new TaskArgRunnable(this, 14, packageName));

        // Recorded only after the tasks are queued, so a throttled notification never extends the
        // quiet period, and only for the SMS app or a picked app, so another app's notification
        // does not drop the next wanted one.
        if (Intrinsics.areEqual(packageName, defaultSmsPackage)
                || SelectedAppsStore.Companion.getInstance(this).prefs.getBoolean(packageName, false)) {
            lastNotificationTime = currentTime;
        }
    }

}
