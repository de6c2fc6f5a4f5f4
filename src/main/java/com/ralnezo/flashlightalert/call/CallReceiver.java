/*
 * Listens for phone-state broadcasts and drives FlashLightService from call transitions. onReceive
 * maps the broadcast's state string to a TelephonyManager constant and hands it to
 * handleCallState. handleCallState compares that state with the previous one kept in the
 * "last_state" preference to tell ringing, answering, dialing, missed and hung-up calls apart. A
 * new incoming ring starts the flash service only if shouldFlashOnCall passes, while going
 * off-hook, or back to idle after ringing, stops it. The preference holder is fetched in
 * onReceive, so handleCallState must not run before onReceive on the same instance.
 */
package com.ralnezo.flashlightalert.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.ralnezo.flashlightalert.AppPreferences;
import com.ralnezo.flashlightalert.AppUtils;
import com.ralnezo.flashlightalert.service.FlashLightService;

public class CallReceiver extends BroadcastReceiver {

    public static final String TAG = CallReceiver.class.getSimpleName();
    /**
     * Set on every onReceive and null until then.
     */
    private AppPreferences preferences;


    private void stopFlashService(Context context) {
        // When the service is marked running, the stop is sent to the service as an action so it
        // shuts itself down; otherwise stopService is called directly.
        if (preferences.getBoolean("is_flash_service_running")) {
            Intent stopServiceFlashIntent = new Intent(context, FlashLightService.class);
            stopServiceFlashIntent.setAction("action_stop_service_flash");
            ContextCompat.startForegroundService(context, stopServiceFlashIntent);
        } else {
            Intent stopFlashIntent = new Intent(context, FlashLightService.class);
            context.stopService(stopFlashIntent);
        }
    }


    private void startFlashService(Context context) {
        if (shouldFlashOnCall(context)) {
            Intent flashIntent = new Intent(context, FlashLightService.class);
            flashIntent.putExtra("flash_for", "flash_for_call");
            ContextCompat.startForegroundService(context, flashIntent);
        }
    }

    /**
     * Each check must pass in order: master switch, call switch, suppression, then allowed mode.
     * With dnd_switch on, an active Do Not Disturb also blocks the flash; with it off, DND is
     * ignored.
     */
    private boolean shouldFlashOnCall(Context context) {
        if (!preferences.getBoolean("flash_alert_switch")) return false;
        if (!preferences.getBoolean("flash_alert_switch_call")) return false;
        if (AppUtils.isFlashSuppressed(context)) return false;
        if (!AppUtils.isFlashModeAllowed(context)) return false;
        if (preferences.getBoolean("dnd_switch"))
            return !AppUtils.isDndActive(context);
        return true;
    }

    /**
     * Handles the state change.
     *
     * @param context The context.
     * @param state   The new state.
     */
    public void handleCallState(Context context, int state) {
        // Kept across broadcasts because each broadcast gives only the new state, not the
        // transition.
        int lastState = preferences.getInt("last_state");

        switch (state) {

            case TelephonyManager.CALL_STATE_RINGING:
                // Only IDLE to RINGING starts flashing; RINGING while OFFHOOK is a second call
                // waiting and only logs.
                if (lastState == TelephonyManager.CALL_STATE_IDLE) {
                    AppUtils.log(TAG, "Call Ringing");
                    startFlashService(context);
                } else if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    AppUtils.log(TAG, "Call Waiting ");
                }
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    AppUtils.log(TAG, "Call Picked");
                } else if (lastState == TelephonyManager.CALL_STATE_IDLE) {
                    AppUtils.log(TAG, "You just call to someone");
                }
                // Stopped on every off-hook, so answering a ringing call ends the flash, as does
                // placing a call.
                stopFlashService(context);
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    AppUtils.log(TAG, "Rejected Call, Or Missed Call");
                    // Idle after ringing means a missed or rejected call, so the flash is stopped;
                    // idle after off-hook needs no stop because the off-hook step already sent
                    // one.
                    stopFlashService(context);
                } else if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    AppUtils.log(TAG, "Call disconnected");
                }
                break;
        }

        // Saved after handling, so the next broadcast sees this state as its previous one.
        preferences.putInt("last_state", state);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = AppPreferences.getInstance();

        if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
            String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // Stays 0, which equals CALL_STATE_IDLE, for any state string other than off-hook or
            // ringing, so the idle broadcast lands here.
            int state = 0;
            if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                state = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                state = TelephonyManager.CALL_STATE_RINGING;
            }

            handleCallState(context, state);
        } else {
            AppUtils.log(TAG, "Received unsupported Intent: " + intent);
        }
    }
}
