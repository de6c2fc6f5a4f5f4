package tasks;

import alerts.AlertManager;

import android.content.Context;

import app.selectapps.AppSettings;
import app.selectapps.SelectedAppsStore;

/**
 * A background task on a context and an argument; kind 14 is the notification of the package in
 * arg, which flashes notification_flash_count times when the app was picked.
 */
public final class TaskArgRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final String arg;

    public TaskArgRunnable(Context context, int kind, String arg) {
        this.context = context;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kinds other than 14 do nothing.
        switch (this.kind) {
            case 14:
                // Picked packages are stored as true in the selected-apps store.
                if (SelectedAppsStore.Companion.getInstance(this.context).prefs.getBoolean(this.arg, false)) {
                    // The count is read on each notification, so a changed setting applies to the
                    // next one without a restart.
                    int count = AppSettings.getInstance(this.context).getInt("notification_flash_count");
                    AlertManager.getInstance(this.context).start("flash_alert_switch_notification_app", count);
                }
                break;
        }
    }
}
