/*
 * Shows the about screen. bindContent sets up the toolbar, a square-cornered bottom ad card and
 * the version label, then makes this activity the click listener for four rows. onClick tells the
 * rows apart by view id: two rows open web pages, one opens the store listing and one starts an
 * email through EmailHelper. Each intent launch shows a long error toast if it throws.
 */
package com.ralnezo.flashlightalert.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import adbanner.AdCardLoader;
import adbanner.AdSize;
import app.activity.BaseActivity;
import app.databinding.AboutBindingBase;
import helpers.EmailHelper;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class AboutActivity extends BaseActivity implements View.OnClickListener {
    public AboutActivity() {
        super(R.layout.activity_about);
    }

    @Override
    public final void bindContent(final ViewDataBinding binding) {
        // The cast throws ClassCastException if the binding passed in is not the one generated for
        // this layout.
        final AboutBindingBase b = (AboutBindingBase) binding;
        final MaterialToolbar toolbar;
        toolbar = b.layoutToolbar.toolbar;
        setTitle(this.getString(R.string.about));
        this.setupToolbar(toolbar);

        final MaterialCardView cardView;
        cardView = b.bottomAds.cardView;
        // A zero radius gives the ad card square corners.
        cardView.setRadius(0.0f);
        AdCardLoader.loadAd("ca-app-pub-0000000000000000/0000000001", AdSize.ADAPTIVE, cardView);
        // The label is formatted from the app_version string resource with a fixed version text,
        // so the text shown changes only when this argument is edited.
        final String appVersion = this.getString(R.string.app_version, "1.3.1");
        b.appVersionText.setText(appVersion);
        // A row added to the layout also needs a case in onClick, or taps on it do nothing.
        b.checkForUpdateLayout.setOnClickListener(this);
        b.contactUsLayout.setOnClickListener(this);
        b.privacyPolicyLayout.setOnClickListener(this);
        b.termsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The message is looked up once before the switch, so every branch shares the same toast
        // text.
        final String errorMsg = this.getString(R.string.error_something_went_wrong);
        switch (view.getId()) {
            case R.id.rl_check_for_update:
                // The market scheme link is built from this app's own package name.
                final String url = "market://details?id=" + this.getPackageName();
                try {
                    Intrinsics.checkNotNullParameter(url, "uri");
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // link, and the catch turns that into a toast instead of a crash.
                    this.startActivity(i);
                } catch (final Exception e) {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rl_contact_us:
                final String subject = "Contact Us";
                EmailHelper.sendEmail(this, subject, false);
                break;

            case R.id.rl_privacy_policy:
                try {
                    final String uri = "https://devstudio.example/privacy_policy.html";
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(uri));
                    this.startActivity(i);
                } catch (final Exception e) {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rl_terms:
                try {
                    final String uri = "https://devstudio.example/terms_of_use.html";
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(uri));
                    this.startActivity(i);
                } catch (final Exception e) {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
