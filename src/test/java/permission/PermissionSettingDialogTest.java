/*
 * Robolectric tests for PermissionSettingDialog. The first test starts from HomeActivity: tapping
 * the call row requests READ_PHONE_STATE, a denied result brings up the dialog, and btnLater
 * closes it, leaving the call switch and its stored setting off and PermissionHelper.callback
 * cleared. A bare host then shows the dialog directly, and btnGoToSettings starts the app-details
 * screen for a result that is passed back to the callback. The second test checks the plural title
 * and the joined labels.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.selectapps.AppSettings;

import com.google.android.material.materialswitch.MaterialSwitch;

import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

import helper.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingDialogTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private final List<Object> results = new ArrayList<>();

    private AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // Denied on the host's application so that checks of the phone permission report it as not
        // granted.
        shadowOf(activity.getApplication()).denyPermissions(PHONE);
        // Each value passed to the callback is recorded in order, so results shows how many times
        // the callback ran and with what.
        PermissionHelper.callback = (Function1<Object, Unit>) value -> {
            results.add(value);
            return Unit.INSTANCE;
        };
        return activity;
    }

    private PermissionSettingDialog show(AppCompatActivity activity, String... permissions) {
        PermissionSettingDialog dialog = new PermissionSettingDialog();
        Bundle args = new Bundle();
        // The permissions are passed as a string array under the perm_const_1 argument key.
        args.putStringArray("perm_const_1", permissions);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "permission");
        // Running the main looper's queued work lets the fragment transaction commit, so
        // requireView works on the returned dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(PermissionSettingDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void fromHomeCallSwitchShowsPhoneDialogLaterKeepsItOffSettingsReportsReturn() {
        // Clearing the cached instance keeps AppSettings state left by another test from leaking
        // into this one.
        AppSettings.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHONE);
        // commit writes synchronously, so the call switch is known to start off before
        // HomeActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTINGS", 0).edit().putBoolean("flash_alert_switch_call", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MaterialSwitch callSwitch = home.findViewById(R.id.sw_flash_call);
        home.findViewById(R.id.rl_flash_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The denial is delivered by hand, reusing the request code and permissions the activity
        // asked for, since Robolectric does not answer permission requests itself.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        PermissionSettingDialog dialog = (PermissionSettingDialog) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Phone permission required", text(dialog, R.id.tvPermissionTitle));
        assertEquals(home.getString(R.string.permissions_msg, "Phone"), text(dialog, R.id.tvPermissionMsg));

        dialog.requireView().findViewById(R.id.btnLater).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(callSwitch.isChecked());
        assertFalse(AppSettings.getInstance(home).getBoolean("flash_alert_switch_call"));
        // Later is expected to drop the callback as well as dismiss the dialog.
        assertNull(PermissionHelper.callback);

        AppCompatActivity activity = host();
        dialog = show(activity, PHONE);
        dialog.requireView().findViewById(R.id.btnGoToSettings).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.intent.getAction());
        assertEquals("package:com.ralnezo.flashlightalert", started.intent.getDataString());

        // Even a cancelled result is expected to reach the callback once, with true, and to
        // dismiss the dialog.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true), results);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission"));
    }

    @Test
    public void twoPermissionsShowPluralTitleAndJoinedLabels() {
        AppCompatActivity activity = host();
        // Two labels are joined with a comma and a space, in the order the permissions are given.
        PermissionSettingDialog dialog = show(activity, PHONE, "android.permission.CAMERA");
        assertEquals(activity.getString(R.string.permission_title_multi), text(dialog, R.id.tvPermissionTitle));
        assertEquals(activity.getString(R.string.permissions_msg_multi, "Phone, Camera"), text(dialog, R.id.tvPermissionMsg));
    }
}
