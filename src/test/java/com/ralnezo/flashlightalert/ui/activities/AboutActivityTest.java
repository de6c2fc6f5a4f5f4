/*
 * Opens the about screen through Robolectric and clicks its rows, reading each started intent back
 * from the activity's shadow: the version line, the store page, two web pages and a contact mail.
 * The second test makes a start fail when nothing answers the intent and expects an error toast
 * instead.
 */
package com.ralnezo.flashlightalert.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralnezo.flashlightalert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own resumed activity.
     */
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns the oldest intent not yet read, or null if the click started nothing, so each
        // click is read before the next.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndOpensStorePagesAndContactMail() {
        assertEquals("Version 1.3.1", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());

        Intent update = click(R.id.rl_check_for_update);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=com.ralnezo.flashlightalert", update.getDataString());
        assertEquals("https://devstudio.example/privacy_policy.html", click(R.id.rl_privacy_policy).getDataString());
        assertEquals("https://devstudio.example/terms_of_use.html", click(R.id.rl_terms).getDataString());

        Intent contact = click(R.id.rl_contact_us);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto", contact.getData().getScheme());
        assertEquals("Contact Us", contact.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void showsErrorToastWhenNoAppOpensTheLink() {
        // checkActivities(true) makes startActivity throw when no activity answers the intent;
        // with nothing installed that opens the link, the screen has to catch that failure and
        // show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.rl_terms).performClick();

        assertEquals(activity.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
