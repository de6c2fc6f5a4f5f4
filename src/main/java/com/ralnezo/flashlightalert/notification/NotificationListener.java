/*
 * A system notification listener that turns posted notifications into flash requests. Each
 * notification first passes a two-second throttle. It then gets a flash if its app is selected in
 * AppFilter with app alerts on, and again if it comes from the default SMS app with SMS alerts on.
 * Each match calls startFlashService, which checks shouldFlash and starts FlashLightService with a
 * "flash_for" extra naming the reason. A notification that passes both checks starts the service
 * twice. The throttle time is static, so every instance shares it.
 */
package com.ralnezo.flashlightalert.notification;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ralnezo.flashlightalert.AppPreferences;
import com.ralnezo.flashlightalert.AppUtils;
import com.ralnezo.flashlightalert.service.FlashLightService;

public class NotificationListener extends NotificationListenerService {
    private static final String TAG = NotificationListener.class.getSimpleName();
    /**
     * Zero means no notification has asked for a flash yet, so the first one is never throttled.
     */
    private static long lastNotificationTime;
    private final AppFilter appFilter;
    private AppPreferences settings;

    public NotificationListener() {
        appFilter = AppFilter.getInstance();
        settings = AppPreferences.getInstance();
    }

    /**
     * flashFor is either "flash_for_apps" or "flash_for_sms" and reaches the service as its
     * "flash_for" extra.
     */
    private void startFlashService(Context context, String flashFor) {
        if (!shouldFlash(context)) {
            return;
        }
        Intent service = new Intent(context, FlashLightService.class);
        service.putExtra("flash_for", flashFor);
        // On Android 8 and later this starts a foreground service, which must then call
        // startForeground promptly.
        ContextCompat.startForegroundService(context, service);
    }

    /**
     * Checks run in this order: the master switch, being in a call, and the flash being allowed.
     * After that, do-not-disturb can block only when the dnd_switch setting is on; with dnd_switch
     * off, the result is true whatever the DND state.
     */
    public boolean shouldFlash(Context context) {
        if (!settings.getBoolean("flash_alert_switch"))
            return false;
        else if (AppUtils.isInCall(context))
            return false;
        else if (!AppUtils.isFlashAllowed(context)) {
            return false;
        } else
            return !settings.getBoolean("dnd_switch") || !AppUtils.isDoNotDisturbOn(this);
    }

    public static boolean isNotificationAccessGranted(Context context) {
        // Compares by package name, so access counts as granted when any listener from this
        // package is enabled.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();

        // Ignore notifications posted within 2 seconds of the last handled one
        long now = System.currentTimeMillis();
        // Example: with the last flash at 10,000 ms, a notification at 11,500 ms (1,500 ms later)
        // is dropped, while one at 12,000 ms is handled, since 2,000 is not below 2,000.
        if (lastNotificationTime != 0 && now - lastNotificationTime < 2000) {
            return;
        }

        boolean flashed = false;
        // Needs both the per-app selection and the app-alerts setting on.
        if (appFilter.isAppSelected(packageName) && settings.getBoolean("flash_alert_switch_notification_app")) {
            startFlashService(this, "flash_for_apps");
            flashed = true;
        }

        try {
            // getDefaultSmsPackage can return null, for example when no SMS app is set, so the
            // null check comes before the comparison.
            String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this);
            if (defaultSmsApp != null && defaultSmsApp.equals(packageName))
                if (settings.getBoolean("flash_alert_switch_sms")) {
                    startFlashService(this, "flash_for_sms");
                    flashed = true;
                }

        } catch (Exception e) {
            // A failure here is only logged; a flash already started by the app check still counts
            // toward updating the throttle time.
            e.printStackTrace();
            AppUtils.logError(TAG, "Unable to start SMS receiver class.");
        }

        // Updated only after a notification that asked for a flash, so another app's notification
        // does not drop the next wanted one.
        if (flashed)
            lastNotificationTime = now;
    }
}
