/*
 * Drives the home screen against its "APP_SETTINGS" preferences file. Values written before start
 * must show in the summary lines, and values written later through AppSettings must update them
 * once the main looper runs. Clicks must store the right keys. Further tests check the master
 * switch dimming the rows and the phone-state permission request behind the call switch. They also
 * check that the SMS and notification switches open notification-access settings, and that the
 * menu opens its screens and the share chooser.
 */
package com.ralnezo.flashlightalert.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.selectapps.AppSettings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralnezo.flashlightalert.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The same value as Manifest.permission.READ_PHONE_STATE, compared with what the screen
     * requests.
     */
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The singleton would otherwise keep the previous test's application.
        AppSettings.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        // The same "APP_SETTINGS" file AppSettings writes, used directly so tests can seed values
        // and check keys; mode 0 is private mode.
        prefs = context.getSharedPreferences("APP_SETTINGS", 0);
    }

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String text(HomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredValuesAndFollowsChangesMadeElsewhere() {
        // commit() writes synchronously, so the values are in place before the screen reads them;
        // unset keys show their defaults, which gives Notification: 2, Off 300 ms and Normal in
        // the summaries.
        prefs.edit().putInt("flash_battery_level", 25).putBoolean("flash_mode_vibrate", true)
                .putInt("sms_flash_count", 5).putInt("flash_on_time", 150).commit();
        HomeActivity a = start();
        assertEquals("25%", text(a, R.id.tvBatteryPercent));
        assertEquals("Normal, Vibrate", text(a, R.id.tv_flash_mode));
        assertEquals("SMS: 5, Notification: 2", text(a, R.id.tvNumberOfFlash));
        assertEquals("On 150 ms, Off 300 ms", text(a, R.id.tv_flash_pattern));

        // Changes made after the screen is up reach it only once the main looper runs, hence the
        // idle before reading.
        AppSettings.getInstance(a).putValue(40, "flash_battery_level");
        AppSettings.getInstance(a).putValue(true, "flash_mode_silent");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40%", text(a, R.id.tvBatteryPercent));
        assertEquals("Normal, Vibrate, Silent", text(a, R.id.tv_flash_mode));
    }

    @Test
    public void switchesStoreKeysAndMasterOffDimsRows() {
        HomeActivity a = start();
        // The key starts absent, read as false, and one click stores true.
        a.findViewById(R.id.rl_screen_on).performClick();
        assertTrue(prefs.getBoolean("disable_flash_when_screen_on", false));

        // The master switch starts on; turning it off must store false, dim each row icon to
        // exactly 0.4 (delta 0) and disable the rows and the call switch.
        a.findViewById(R.id.rlFlashAlerts).performClick();
        assertFalse(prefs.getBoolean("flash_alert_switch", true));
        assertEquals(0.4f, a.findViewById(R.id.icon_flash_call).getAlpha(), 0f);
        assertEquals(0.4f, a.findViewById(R.id.icon_flash_sms).getAlpha(), 0f);
        assertEquals(0.4f, a.findViewById(R.id.icon_flash_notification).getAlpha(), 0f);
        assertFalse(a.findViewById(R.id.rl_flash_call).isEnabled());
        assertFalse(a.findViewById(R.id.sw_flash_call).isEnabled());
        assertFalse(a.findViewById(R.id.rl_flash_sms).isEnabled());
        assertFalse(a.findViewById(R.id.rl_flash_notification).isEnabled());
    }

    @Test
    public void callSwitchAsksForPhoneStateAndTurnsOnOnceGranted() {
        // Stored off and with the permission not granted, so the click has to ask rather than
        // switch on.
        prefs.edit().putBoolean("flash_alert_switch_call", false).commit();
        HomeActivity a = start();
        MaterialSwitch call = a.findViewById(R.id.sw_flash_call);
        a.findViewById(R.id.rl_flash_call).performClick();
        // Until the answer arrives neither the switch nor the stored value may change.
        assertFalse(call.isChecked());
        assertFalse(prefs.getBoolean("flash_alert_switch_call", true));
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(PHONE, request.requestedPermissions[0]);

        // Grants the permission in the shadow and then delivers result code 0, which is
        // PackageManager.PERMISSION_GRANTED, after which the switch must be on and stored.
        shadowOf(a.getApplication()).grantPermissions(PHONE);
        a.onRequestPermissionsResult(request.requestCode, new String[] {PHONE}, new int[] {0});
        assertTrue(call.isChecked());
        assertTrue(prefs.getBoolean("flash_alert_switch_call", false));
    }

    @Test
    public void smsAndNotificationSwitchesAskForNotificationAccess() {
        HomeActivity a = start();
        // Without notification access granted, the click leaves the switch off and sends the user
        // to the listener settings; the literal here equals the Settings constant used below.
        a.findViewById(R.id.rl_flash_sms).performClick();
        assertFalse(((MaterialSwitch) a.findViewById(R.id.switchFlashSMS)).isChecked());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(a).getNextStartedActivity().getAction());

        ((MaterialSwitch) a.findViewById(R.id.switchFlashNotification)).performClick();
        assertFalse(((MaterialSwitch) a.findViewById(R.id.switchFlashNotification)).isChecked());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(a).getNextStartedActivity().getAction());
        // While access is missing, neither key is written at all, not even as false.
        assertFalse(prefs.contains("flash_alert_switch_sms"));
        assertFalse(prefs.contains("flash_alert_switch_notification_app"));
    }

    @Test
    public void menuOpensAboutFeedbackAndShare() {
        HomeActivity a = start();
        ShadowActivity shadow = shadowOf(a);
        // clickMenuItem returns true only when the screen handled the item.
        assertTrue(shadow.clickMenuItem(R.id.about));
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadow.clickMenuItem(R.id.menu_item_feedback));
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        assertTrue(shadow.clickMenuItem(R.id.menu_item_share));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; its text names the app and
        // links the store page built from the package name.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Flashlight Alert"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + a.getPackageName()));
    }
}
