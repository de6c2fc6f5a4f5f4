/*
 * Opens the feedback screen and checks the intent each row starts: an issue mail whose body
 * carries device details, a suggestion mail with an empty body, and two store pages. The second
 * test makes starts fail when nothing answers the intent and expects an error toast.
 */
package com.ralnezo.flashlightalert.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.ralnezo.flashlightalert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * JUnit creates a new instance for every test method, so each method gets a freshly built
     * activity.
     */
    private final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mailsIssueWithDeviceDetailsAndSuggestionWithoutAndOpensStorePages() {
        Intent issue = click(R.id.rl_report_issue);
        assertEquals(Intent.ACTION_SENDTO, issue.getAction());
        assertEquals("Issue", issue.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = issue.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the body as the message prints it when the check fails; it must hold the device
        // model and the version name.
        assertTrue(body, body.contains(Build.MODEL) && body.contains("1.3.1"));

        Intent suggestion = click(R.id.rl_give_suggestion);
        assertEquals("Suggestion", suggestion.getStringExtra(Intent.EXTRA_SUBJECT));
        // The suggestion body is an empty string, not a missing extra, which would read as null.
        assertEquals("", suggestion.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market://details?id=com.ralnezo.flashlightalert", click(R.id.rl_rate_us).getDataString());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", click(R.id.rl_more_apps).getDataString());
    }

    @Test
    public void showsErrorToastWhenNoAppSendsTheMail() {
        // With activity checking on and no mail app installed, the start throws, and the screen
        // must answer with the shared error message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.rl_report_issue).performClick();

        assertEquals(activity.getString(R.string.error_something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
