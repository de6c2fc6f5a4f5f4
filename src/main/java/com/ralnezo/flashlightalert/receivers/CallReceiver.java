/*
 * Turns phone-state broadcasts into requests to start and stop the flash alert. Each broadcast
 * reads the current call state from TelephonyManager, compares it with lastCallState and acts only
 * on a change. Entering ringing queues a ContextRunnable on the shared AppExecutors executor.
 * Entering off-hook or idle from another state cancels queued and running work, puts a fresh
 * executor in its place and stops AlertManager. lastCallState is static, so it carries over
 * between broadcasts for as long as the process lives.
 */
package com.ralnezo.flashlightalert.receivers;

import alerts.AlertManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import base.ContextRunnable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import concurrency.AppExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CallReceiver extends BroadcastReceiver {
    /**
     * Starts at 0, which is TelephonyManager.CALL_STATE_IDLE, so the first ringing broadcast
     * counts as idle to ringing.
     */
    public static int lastCallState;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if(!Intrinsics.areEqual("android.intent.action.PHONE_STATE", intent.getAction())) {
            return;
        }
        Object service = ContextCompat.getSystemService(context, TelephonyManager.class);
        // Throws if the platform returns no TelephonyManager.
        Intrinsics.checkNotNull(service);
        int callState = ((TelephonyManager)service).getCallState();
        // On API 28+ with READ_CALL_LOG granted, a ringing broadcast without the incoming number is skipped
        if(Build.VERSION.SDK_INT < 28 || ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") != PackageManager.PERMISSION_GRANTED || callState != TelephonyManager.CALL_STATE_RINGING || intent.hasExtra("incoming_number")) {
            // A repeated broadcast for the same state changes nothing: two idle-to-ringing
            // broadcasts queue the alert only once, because the first sets lastCallState to
            // ringing. A broadcast skipped by the check above leaves lastCallState unchanged.
            if(callState != CallReceiver.lastCallState) {
                if(callState != TelephonyManager.CALL_STATE_IDLE) {
                    if(callState == TelephonyManager.CALL_STATE_RINGING) {
                        // Ringing: start the alert
                        // Ringing coming from idle or off-hook both queue the alert task (mode 3)
                        // on the shared executor.
                        switch(CallReceiver.lastCallState) {
                            case TelephonyManager.CALL_STATE_IDLE: {
                                AppExecutors.executor.execute(new ContextRunnable(context, 3));
                                break;
                            }
                            case TelephonyManager.CALL_STATE_OFFHOOK: {
                                AppExecutors.executor.execute(new ContextRunnable(context, 3));
                            }
                        }
                    }
                    else if(callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        // Off-hook: stop the running alert
                        switch(CallReceiver.lastCallState) {
                            // Idle to off-hook, as on an outgoing call, takes the same stop path
                            // as answering a ringing call.
                            case TelephonyManager.CALL_STATE_IDLE: {
                                // shutdownNow drops queued tasks and interrupts the running one,
                                // and the old executor then rejects new tasks, so a new
                                // single-thread executor is stored before any later ringing queues
                                // work.
                                AppExecutors.executor.shutdownNow();
                                ExecutorService freshExecutor = Executors.newSingleThreadExecutor();
                                AppExecutors.executor = freshExecutor;
                                AlertManager.getInstance(context).stop();
                                break;
                            }
                            case TelephonyManager.CALL_STATE_RINGING: {
                                AppExecutors.executor.shutdownNow();
                                ExecutorService freshExecutor = Executors.newSingleThreadExecutor();
                                AppExecutors.executor = freshExecutor;
                                AlertManager.getInstance(context).stop();
                            }
                        }
                    }
                }
                else {
                    // Idle: stop the running alert
                    switch(CallReceiver.lastCallState) {
                        // Ringing to idle (a missed or rejected call) and off-hook to idle (a call
                        // that ends) both stop the alert the same way.
                        case TelephonyManager.CALL_STATE_RINGING: {
                            AppExecutors.executor.shutdownNow();
                            ExecutorService freshExecutor = Executors.newSingleThreadExecutor();
                            AppExecutors.executor = freshExecutor;
                            AlertManager.getInstance(context).stop();
                            break;
                        }
                        case TelephonyManager.CALL_STATE_OFFHOOK: {
                            AppExecutors.executor.shutdownNow();
                            ExecutorService freshExecutor = Executors.newSingleThreadExecutor();
                            AppExecutors.executor = freshExecutor;
                            AlertManager.getInstance(context).stop();
                        }
                    }
                }
                // Recorded only after the actions above, so each switch reads the state from
                // before this broadcast.
                CallReceiver.lastCallState = callState;
            }
        }
    }
}
