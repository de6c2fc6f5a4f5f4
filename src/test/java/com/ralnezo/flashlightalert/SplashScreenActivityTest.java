/*
 * Robolectric tests of the splash screen's two paths. A new user sees the terms with two links,
 * and Continue stores acceptance and opens Home. A user who has already accepted goes straight to
 * Home, and any alert switch whose permission is missing is turned off. Both tests read the
 * preferences file the settings store writes to.
 */
package com.ralnezo.flashlightalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import app.selectapps.AppSettings;

import com.ralnezo.flashlightalert.ui.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Fields are initialised for each test instance, so every test reads its own application's
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("APP_SETTINGS", 0);

    @Before
    public void freshSettings() {
        // The settings store is one per process; each test has its own application.
        AppSettings.instance = null;
    }

    @Test
    public void showsTermsWithLinksAndContinueAcceptsAndOpensHome() {
        // setup runs create through resume, so the terms screen is laid out.
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        TextView terms = activity.findViewById(R.id.tvBacktrackingTerms);
        Spanned text = (Spanned) terms.getText();
        assertTrue(text.toString().contains("Privacy Policy"));
        // The terms text is a Spanned holding two link spans: the privacy policy link comes first
        // and the terms of use second.
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("https://flashalert.example/privacy_policy.html", links[0].getURL());
        assertEquals("https://flashalert.example/terms_of_use.html", links[1].getURL());
        // Nothing has been stored yet, so the terms count as not accepted.
        assertFalse(prefs.getBoolean("is_backtracking_terms_accepted", false));

        // performClick runs the listener synchronously, so the stored flag and the started intent
        // can be checked at once.
        activity.findViewById(R.id.btnContinue).performClick();

        assertTrue(prefs.getBoolean("is_backtracking_terms_accepted", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptedUserGoesStraightHomeWithDeniedSwitchesOff() {
        // commit writes synchronously, before the activity reads the settings.
        prefs.edit().putBoolean("is_backtracking_terms_accepted", true)
                .putBoolean("flash_alert_switch_call", true)
                .putBoolean("flash_alert_switch_sms", true).commit();
        // Grants only the phone permission, which is the one the call switch depends on.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");

        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // An accepted user is finished during setup without any click.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The phone permission is granted: its switch stays; notification access is missing.
        assertTrue(prefs.getBoolean("flash_alert_switch_call", false));
        assertFalse(prefs.getBoolean("flash_alert_switch_sms", true));
    }
}
