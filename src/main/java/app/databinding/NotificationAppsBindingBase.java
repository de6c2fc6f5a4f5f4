/*
 * Holds final public references to an included toolbar binding, an included bottom-ads binding, a
 * ProgressBar, a RecyclerView and a MaterialSwitch, each set once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class NotificationAppsBindingBase extends AppViewDataBinding {

    public final LayoutToolbarBinding layoutToolbar;

    public final BottomAdsBindingBase bottomAds;





    public final ProgressBar progressBar;

    public final RecyclerView appList;

    public final MaterialSwitch selectAllSwitch;

    /**
     * The subclass passes slots 4, 5 and 3 for the last three parameters. The parameter named
     * selectAll is stored in selectAllSwitch.
     */
    public NotificationAppsBindingBase(View view, LayoutToolbarBinding layoutToolbar, BottomAdsBindingBase bottomAds, ProgressBar progressBar, RecyclerView appList, MaterialSwitch selectAll) {
        super(view, 2);
        this.layoutToolbar = layoutToolbar;
        this.bottomAds = bottomAds;
        this.progressBar = progressBar;
        this.appList = appList;
        this.selectAllSwitch = selectAll;
    }
}
