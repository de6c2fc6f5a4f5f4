/*
 * Builds a binding for a layout whose LinearLayout root nests both an included toolbar and an
 * included bottom-ads binding. It also holds a MaterialSwitch, a ProgressBar and a RecyclerView
 * found by id. mapBindings fills six slots, and the private constructor passes all five non-root
 * slots to the base class. A dirtyFlags mask guarded by this object's monitor tracks pending work:
 * invalidateAll marks this binding and both children, and executeBindings clears the mask and runs
 * the children in order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.flashlightalert.R;
import com.google.android.material.materialswitch.MaterialSwitch;


public final class NotificationAppsBinding extends NotificationAppsBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Both includes are recorded under slot 0, so the root is their parent: layout_toolbar
        // fills slot 1 and bottom_ads slot 2.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar", "bottom_ads"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.bottom_ads});
        // Ids take the remaining slots 3, 4 and 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.swSelectAll, 3);
        viewIdMap.put(R.id.progress_load_app, 4);
        viewIdMap.put(R.id.rv_notification_apps, 5);
    }
    public long dirtyFlags;

    public NotificationAppsBinding(View view) {

        this(view, mapBindings(view, 6, includedLayouts, viewIdMap));
    }

    private NotificationAppsBinding(View view, Object[] bindings) {

        // Slots 1, 2, 4, 5 and 3 are passed in that order, so the switch in slot 3 arrives last as
        // selectAll.
        super(view, (LayoutToolbarBinding) bindings[1], (BottomAdsBindingBase) bindings[2], (ProgressBar) bindings[4], (RecyclerView) bindings[5], (MaterialSwitch) bindings[3]);








        // Overwritten with 4 by invalidateAll before the constructor returns.
        this.dirtyFlags = -1L;

        // Children are registered only when non-null.
        if (this.layoutToolbar != null) {
            setContainedBinding(this.layoutToolbar);
        }

        if (this.bottomAds != null) {
            setContainedBinding(this.bottomAds);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        // Only the root container exists here, so only slot 0 has its tag cleared above.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {

            // Cleared before the children run, under the same lock invalidateAll uses.
            dirtyFlags = 0;

        }

        executeBindingsOn(layoutToolbar);

        executeBindingsOn(bottomAds);

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Checked only when this binding's mask is 0; the toolbar is asked before the ads.
        if (layoutToolbar.hasPendingBindings()) {

            return true;

        }

        if (bottomAds.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            // Bit value 4 is set before both children are marked and the rebind is requested.
            dirtyFlags = 4;

        }

        layoutToolbar.invalidateAll();

        bottomAds.invalidateAll();

        requestRebind();

    }

}
