/*
 * Shows the feedback screen, built the same way as the about screen. bindContent sets the toolbar,
 * a bottom ad card with square corners and this activity as listener on four rows, and onClick
 * picks the action by view id. Two rows start an email through EmailHelper, each with its own
 * subject and flag. The other two open store pages through a view intent, with a toast if the
 * launch fails.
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
import app.databinding.FeedbackBindingBase;
import helpers.EmailHelper;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    public FeedbackActivity() {
        super(R.layout.activity_feedback);
    }

    @Override
    public final void bindContent(final ViewDataBinding binding) {
        final FeedbackBindingBase b = (FeedbackBindingBase) binding;
        final MaterialToolbar toolbar;
        toolbar = b.layoutToolbar.toolbar;
        setTitle(this.getString(R.string.feedback));
        this.setupToolbar(toolbar);

        final MaterialCardView cardView;
        cardView = b.bottomAds.cardView;
        cardView.setRadius(0.0f);
        AdCardLoader.loadAd("ca-app-pub-0000000000000000/0000000002", AdSize.ADAPTIVE, cardView);

        b.reportIssueLayout.setOnClickListener(this);
        b.giveSuggestionLayout.setOnClickListener(this);
        b.rateUsLayout.setOnClickListener(this);
        // The switch in onClick has no default branch, so a row without a matching case is
        // ignored.
        b.moreAppsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        final String errorMsg = this.getString(R.string.error_something_went_wrong);
        switch (view.getId()) {
            case R.id.rl_report_issue:
                final String subjectIssue = "Issue";
                // Only the issue report passes true to EmailHelper; the suggestion below passes
                // false with its own subject.
                EmailHelper.sendEmail(this, subjectIssue, true);
                break;

            case R.id.rl_give_suggestion:
                final String subjectSuggestion = "Suggestion";
                EmailHelper.sendEmail(this, subjectSuggestion, false);
                break;

            case R.id.rl_rate_us:
                // This is the same market link as in AboutActivity, built from this app's package
                // name.
                final String url = "market://details?id=" + this.getPackageName();
                try {
                    Intrinsics.checkNotNullParameter(url, "uri");
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    this.startActivity(i);
                } catch (final Exception e) {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rl_more_apps:
                try {
                    // If no app can view this page, the catch shows the shared error toast.
                    final String uri = "https://play.google.com/store/apps/dev?id=0000000000000000000";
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
