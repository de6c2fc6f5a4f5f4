package base;

import alerts.AlertManager;

import android.content.Context;

/**
 * A background task on a context; kind 3 is the call alert, which flashes until it is stopped.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Other kinds do nothing.
            case 3:
                // 1000 blinks stand for "until stopped": off-hook or idle cancels the work.
                AlertManager.getInstance(this.context).start("flash_alert_switch_call", 1000);
                break;
        }
    }
}
