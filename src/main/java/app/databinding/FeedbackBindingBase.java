/*
 * Holds final public references to an included toolbar binding, an included bottom-ads binding and
 * four RelativeLayout rows, each set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class FeedbackBindingBase extends AppViewDataBinding {

    public final LayoutToolbarBinding layoutToolbar;

    public final BottomAdsBindingBase bottomAds;


    public final RelativeLayout giveSuggestionLayout;

    public final RelativeLayout moreAppsLayout;

    public final RelativeLayout rateUsLayout;

    public final RelativeLayout reportIssueLayout;

    /**
     * The subclass passes slots 9, 13, 11 and 7 for the four rows in this order, so moreAppsLayout
     * comes from slot 13 and reportIssueLayout from slot 7.
     */
    public FeedbackBindingBase(View view, LayoutToolbarBinding layoutToolbar, BottomAdsBindingBase bottomAds, RelativeLayout giveSuggestionLayout, RelativeLayout moreAppsLayout, RelativeLayout rateUsLayout, RelativeLayout reportIssueLayout) {
        super(view, 2);
        this.layoutToolbar = layoutToolbar;
        this.bottomAds = bottomAds;
        this.giveSuggestionLayout = giveSuggestionLayout;
        this.moreAppsLayout = moreAppsLayout;
        this.rateUsLayout = rateUsLayout;
        this.reportIssueLayout = reportIssueLayout;
    }
}
