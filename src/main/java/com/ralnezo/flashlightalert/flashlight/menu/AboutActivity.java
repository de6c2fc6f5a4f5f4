/*
 * Builds an About screen of four tappable rows and an app-version label. onCreate makes the
 * activity the one click listener for all four rows, and onClick picks the action by view id.
 * Three rows open a URL through openUrl and the contact row opens an EmailComposer. An ad banner
 * built at the end of onCreate is kept in a field and passed each of the pause, resume and destroy
 * callbacks.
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
import com.ralnezo.flashlightalert.R;
import com.google.android.gms.ads.g;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set once at the end of onCreate; each lifecycle override checks it for null before calling
     * it.
     */
    private g adView;

    private void openUrl(String url) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(url));
        // resolveActivity gives null when no installed activity handles the URI; the tap then does
        // nothing and shows no message.
        if (marketIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(marketIntent);
        }
    }

    @Override
    public void onClick(View view) {
        String url;
        // Ids with no case fall through and do nothing, so a row added to the layout also needs a
        // case here.
        switch (view.getId()) {
            case R.id.rl_check_for_update:
                // Builds a store link from the running app's own package name, so the link follows
                // whatever package the app is installed under.
                url = "market://details?id=" + getPackageName();
                openUrl(url);
                break;
            case R.id.rl_contact_us:
                EmailComposer emailComposer = new EmailComposer(this);
                // The subject is fixed and the body is left empty for the user to fill in.
                emailComposer.compose("Contact Us - Flash Alerts", "");
                break;
            case R.id.rl_privacy_policy:
                url = "http://appmaker.example/privacy_policy.html";
                openUrl(url);
                break;
            case R.id.rl_terms:
                url = "http://appmaker.example/terms_and_conditions.html";
                openUrl(url);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        RelativeLayout contactUs, privacyPolicy, terms, checkForUpdate;

        checkForUpdate = (RelativeLayout) findViewById(R.id.rl_check_for_update);
        contactUs = (RelativeLayout) findViewById(R.id.rl_contact_us);
        privacyPolicy = (RelativeLayout) findViewById(R.id.rl_privacy_policy);
        terms = (RelativeLayout) findViewById(R.id.rl_terms);
        TextView version = (TextView) findViewById(R.id.tv_app_version);
        // The version is a fixed literal given as the format argument of the app_version string;
        // it is not read from package info.
        version.setText(getString(R.string.app_version, "1.2.7"));

        checkForUpdate.setOnClickListener(this);
        contactUs.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        terms.setOnClickListener(this);

        adView = new AdBannerBuilder(this).build("YOUR_ABOUT_AD_UNIT_ID");
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Called before super.onDestroy, while the activity is still whole.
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
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, the reverse of onPause, which calls the banner before
        // super.
        if (adView != null)
            adView.c();
    }
}
