/*
 * Holds final public references to an included toolbar binding, an included bottom-ads binding,
 * four RelativeLayout rows and one TextView. The subclass constructor sets each of them exactly
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AboutBindingBase extends AppViewDataBinding {

    public final LayoutToolbarBinding layoutToolbar;

    public final BottomAdsBindingBase bottomAds;


    public final RelativeLayout checkForUpdateLayout;

    public final RelativeLayout contactUsLayout;

    public final RelativeLayout privacyPolicyLayout;

    public final RelativeLayout termsLayout;

    public final TextView appVersionText;

    /**
     * The subclass passes slots 2, 3, 5, 7, 9, 11 and 4 in parameter order. So
     * checkForUpdateLayout comes from slot 5 and appVersionText from slot 4, which is out of
     * numeric order.
     */
    public AboutBindingBase(View view, LayoutToolbarBinding layoutToolbar, BottomAdsBindingBase bottomAds, RelativeLayout checkForUpdateLayout, RelativeLayout contactUsLayout, RelativeLayout privacyPolicyLayout, RelativeLayout termsLayout, TextView appVersionText) {
        super(view, 2);
        this.layoutToolbar = layoutToolbar;
        this.bottomAds = bottomAds;
        this.checkForUpdateLayout = checkForUpdateLayout;
        this.contactUsLayout = contactUsLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.termsLayout = termsLayout;
        this.appVersionText = appVersionText;
    }
}
