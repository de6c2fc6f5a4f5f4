/*
 * Shows a splash layout, then after a 700 ms delay either asks once for the phone-state permission
 * (plus camera on API 23) or goes straight to FlashLightActivity. Stored alert switches are turned
 * off when the access they rely on is missing or denied. The "one_time_permission" preference
 * links the steps: while it is set, onCreate leaves the switches alone and the delayed task asks
 * for permissions, and the result handler clears it. The delayed task is cancelled in onStop and
 * finish, so nothing navigates after the screen leaves view.
 */
package com.ralnezo.flashlightalert;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ralnezo.flashlightalert.flashlight.FlashLightActivity;

import java.util.ArrayList;

public class SplashScreen extends AppCompatActivity {

    private AppPreferences preferences;
    private ArrayList<String> requiredPermissions;
    private Handler handler;
    private Runnable permissionCheckTask;
    /**
     * Filled in onCreate from requiredPermissions; updatePermissionPrefs and the delayed task both
     * read it, so it must be built before either runs.
     */
    String[] permissions;

    public SplashScreen() {
        requiredPermissions = new ArrayList<>();
        handler = new Handler();
    }

    private void updatePermissionPrefs() {
        // While the one-time permission request is pending, its result decides the switches
        if (preferences.getBoolean("one_time_permission")) return;
        if (!AppUtils.isNotificationAccessEnabled(this)) {
            preferences.putBoolean("flash_alert_switch_notification_app", false);
            preferences.putBoolean("flash_alert_switch_sms", false);
        }
        // Turns off the call switch when any listed permission is missing, for example
        // READ_PHONE_STATE revoked in settings.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            preferences.putBoolean("flash_alert_switch_call", false);
        }
    }

    private void openFlashLightActivity() {
        Intent intent = new Intent(SplashScreen.this, FlashLightActivity.class);
        startActivity(intent);
        finish();
    }

    private void checkPermissionsAndProceed() {
        if (preferences.getBoolean("one_time_permission")) {
            // Request code 401 is matched in onRequestPermissionsResult, which clears the flag and
            // then navigates, so this path still reaches FlashLightActivity.
            ActivityCompat.requestPermissions(SplashScreen.this, permissions, 401);
        } else {
            openFlashLightActivity();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removing the task here as well keeps a pending post from starting a second activity
        // after finish.
        handler.removeCallbacks(permissionCheckTask);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        preferences = AppPreferences.getInstance();
        requiredPermissions.add("android.permission.READ_PHONE_STATE");
        // CAMERA is added only on API level 23 exactly.
        if (Build.VERSION.SDK_INT == 23) {
            requiredPermissions.add("android.permission.CAMERA");
        }
        permissions = requiredPermissions.toArray(new String[0]);
        updatePermissionPrefs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 401) {
            // Cleared before the results are checked, so the request is not shown again even when
            // permissions are denied.
            preferences.putBoolean("one_time_permission", false);
            // One denied entry in grantResults turns off call alerts; the notification and SMS
            // switches are not touched here.
            if (PermissionUtils.isAnyPermissionDenied(grantResults)) {
                // some permissions denied
                // If any of the enabled feature need permission, and user denies it then disable that feature
                preferences.putBoolean("flash_alert_switch_call", false);
            }
            openFlashLightActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        permissionCheckTask = new Runnable() {
            @Override
            public void run() {
                checkPermissionsAndProceed();
            }
        };
        // Recreated on each start, so returning to the screen schedules a fresh 700 ms check.
        handler.postDelayed(permissionCheckTask, 700);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once stopped, do not proceed
        handler.removeCallbacks(permissionCheckTask);

    }
}
