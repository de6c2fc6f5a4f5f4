/*
 * Decides whether a flash alert may run and starts or stops it. start asks canFlash, which reads
 * the stored switches and limits from AppSettings and checks the ringer, battery, screen and
 * do-not-disturb state. Only when every check passes does it put the blink timing on FlashWorker
 * and enqueue one FlashWorker request carrying the blink count. stop cancels through WorkManager,
 * and getInstance hands out one shared instance.
 */
package alerts;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import app.selectapps.AppSettings;
import app.work.WorkRequests;

import belvenia.FlashTiming;

import com.ralnezo.flashlightalert.workers.FlashWorker;

import java.util.Collections;

import androidx.work.WorkManager;

/**
 * Starts the flash for an alert when the stored settings and the device state allow it, and stops
 * it again.
 */
public final class AlertManager {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built manager.
     */
    public static volatile AlertManager instance;
    public final Context context;

    private AlertManager(Context context) {
        // The application context is kept, so the singleton does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public static AlertManager getInstance(Context context) {
        AlertManager manager = instance;
        // Double-checked locking: the second read inside the lock stops two threads from each
        // building a manager.
        if (manager == null) {
            synchronized (AlertManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new AlertManager(context);
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /** Flashes count times when the master switch and the alert type's switch allow it. */
    public void start(String switchKey, int count) {
        if (canFlash(switchKey)) {
            AppSettings settings = AppSettings.getInstance(context);
            // The timing is set before the request is enqueued, so the worker started by this call
            // finds it already in place.
            FlashWorker.flashTiming = new FlashTiming(settings.getInt("flash_on_time"), settings.getInt("flash_off_time"));
            // A null tag means the request gets no tag.
            WorkManager.getInstance(context).enqueue(Collections.singletonList(WorkRequests.create(count, null)));
        }
    }

    public void stop() {
        // This cancels every unfinished work request of the app, not only the one from start.
        WorkManager.getInstance(context).cancelAllWork();
    }

    private boolean canFlash(String switchKey) {
        AppSettings settings = AppSettings.getInstance(context);
        // The master switch and the alert type's own switch must both be on.
        if (!settings.getBoolean("flash_alert_switch") || !settings.getBoolean(switchKey)) {
            return false;
        }
        // The current ringer mode must be one of the modes picked in the flash mode dialog.
        String modeKey;
        switch (ContextCompat.getSystemService(context, AudioManager.class).getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                modeKey = "flash_mode_silent";
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                modeKey = "flash_mode_vibrate";
                break;
            // Any mode other than silent or vibrate counts as normal.
            default:
                modeKey = "flash_mode_normal";
        }
        if (!settings.getBoolean(modeKey)) {
            return false;
        }
        int battery = ContextCompat.getSystemService(context, BatteryManager.class).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // For example, at 15 % charge with flash_battery_level set to 20, no flash runs.
        if (battery < settings.getInt("flash_battery_level")) {
            return false;
        }
        // This check is skipped unless the setting is on; an interactive screen then blocks the
        // flash.
        if (settings.getBoolean("disable_flash_when_screen_on") && ContextCompat.getSystemService(context, PowerManager.class).isInteractive()) {
            return false;
        }
        // When dnd_switch is on, the flash runs only while the interruption filter lets all
        // notifications through.
        return !settings.getBoolean("dnd_switch")
                || ContextCompat.getSystemService(context, NotificationManager.class).getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL;
    }
}
