/*
 * Builds a Feedback screen with four rows: report an issue, give a suggestion, rate the app, and
 * see more apps. onClick routes the two email rows to EmailComposer and the two store rows to
 * openUrl. This openUrl shows a toast when no app can take the link. onCreate applies the theme
 * and toolbar around setContentView, binds the rows and the version label, and builds an ad banner
 * that the lifecycle callbacks call into.
 */
package com.ralnezo.flashlightalert.flashlight.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.flashlightalert.AdBannerBuilder;
import com.ralnezo.flashlightalert.AppUtils;
import com.ralnezo.flashlightalert.R;
import com.google.android.gms.ads.g;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built at the end of onCreate and null-checked in every lifecycle callback that uses it.
     */
    private g adView;

    private void openUrl(String url) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(url));
        // When no activity resolves the intent, the else branch tells the user with a toast
        // instead of starting an activity that would throw.
        if (marketIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(marketIntent);
        } else {
            AppUtils.showToast(this, "No application found to open this action.");
        }
    }

    @Override
    public void onClick(View v) {
        String url;
        switch (v.getId()) {
            case R.id.rl_report_issue:
                EmailComposer emailComposer = new EmailComposer(this);
                // An issue report has the text from buildDeviceInfo put in its body, while a
                // suggestion below starts with an empty body.
                emailComposer.compose("Issue - Flash Alerts", emailComposer.buildDeviceInfo());
                break;
            case R.id.rl_give_suggestion:
                new EmailComposer(this).compose("Suggestion - Flash Alerts", "");
                break;
            case R.id.rl_rate_us:
                url = "market://details?id=" + getPackageName();
                openUrl(url);
                break;
            case R.id.rl_more_apps:
                // An https link, so a browser can resolve it even where no store app handles
                // market links.
                url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
                openUrl(url);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that whatever it sets is in place when the layout is
        // inflated.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_feedback);
        // Sets up the toolbar with a one-space title.
        AppUtils.setupToolbar(this, " ");
        RelativeLayout reportIssue, giveSuggestion, rateApp, moreApps;

        reportIssue = (RelativeLayout) findViewById(R.id.rl_report_issue);
        giveSuggestion = (RelativeLayout) findViewById(R.id.rl_give_suggestion);
        rateApp = (RelativeLayout) findViewById(R.id.rl_rate_us);
        moreApps = (RelativeLayout) findViewById(R.id.rl_more_apps);
        TextView version = (TextView) findViewById(R.id.tv_app_version);
        // The same hard-coded version literal as the About screen, passed as the format argument
        // of app_version.
        version.setText(getString(R.string.app_version, "1.2.7"));

        reportIssue.setOnClickListener(this);
        giveSuggestion.setOnClickListener(this);
        rateApp.setOnClickListener(this);
        moreApps.setOnClickListener(this);

        // The result is kept so onPause, onResume and onDestroy can forward to it.
        adView = new AdBannerBuilder(this).build("YOUR_FEEDBACK_AD_UNIT_ID");
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Runs before super.onDestroy.
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, the reverse of the order in onPause.
        if (adView != null)
            adView.c();
    }
}
