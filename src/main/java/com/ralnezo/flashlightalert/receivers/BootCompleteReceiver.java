/*
 * Receives broadcasts and writes an info log line tagged with the app name, but only for the
 * boot-completed action; every other action is ignored.
 */
package com.ralnezo.flashlightalert.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent throws at once through the Kotlin parameter checks.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if(Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            Log.i(context.getString(R.string.app_name), "Boot completed");
        }
    }
}
