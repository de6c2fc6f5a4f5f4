package com.ralnezo.flashlightalert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralnezo.flashlightalert.R;
import com.google.android.gms.internal.ads.j91;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Both arguments are checked for null before use.
        j91.e(context, "context");
        j91.e(intent, "intent");
        // Any action other than boot completion is ignored; this receiver only writes a log entry.
        if(j91.b(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            Log.i(context.getString(R.string.app_name), "Boot completed");
        }
    }
}
