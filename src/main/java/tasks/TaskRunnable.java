package tasks;

import alerts.AlertManager;

import android.content.Context;

import app.selectapps.AppSettings;

/**
 * A background task on a context; kind 4 is the SMS alert, which flashes sms_flash_count times.
 */
public final class TaskRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public TaskRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds other than 4 do nothing.
        switch (this.kind) {
            case 4:
                // The count is read on each run, so a saved change applies to the next SMS.
                int count = AppSettings.getInstance(this.context).getInt("sms_flash_count");
                AlertManager.getInstance(this.context).start("flash_alert_switch_sms", count);
                break;
        }
    }
}
