/*
 * Builds a binding for a view tree with two LinearLayout containers, an included toolbar binding,
 * an included bottom-ads binding, and rows with icons and a text view. The static tables tell
 * mapBindings which of 13 slots each include and each view id fills, and the private constructor
 * casts those slots into the base-class fields. A long dirtyFlags bitmask, guarded by this
 * object's monitor, records pending work. invalidateAll sets it and cascades to both children,
 * executeBindings clears it and runs the children, and hasPendingBindings checks it before asking
 * the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnezo.flashlightalert.R;


public final class AboutBinding extends AboutBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Covers slots 0 to 12, the same count passed to mapBindings. The bottom_ads include
        // recorded under container slot 0 fills slot 3, and layout_toolbar under container slot 1
        // fills slot 2.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"bottom_ads"}, new int[]{3}, new int[]{R.layout.bottom_ads});
        includedLayouts.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // View ids take slots 4 through 12; for example R.id.rl_contact_us lands in slot 7, which
        // becomes the base class's contactUsLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_app_version, 4);
        viewIdMap.put(R.id.rl_check_for_update, 5);
        viewIdMap.put(R.id.icon_app_version, 6);
        viewIdMap.put(R.id.rl_contact_us, 7);
        viewIdMap.put(R.id.icon_contact_us, 8);
        viewIdMap.put(R.id.rl_privacy_policy, 9);
        viewIdMap.put(R.id.icon_privacy, 10);
        viewIdMap.put(R.id.rl_terms, 11);
        viewIdMap.put(R.id.icon_terms, 12);
    }
    public long dirtyFlags;

    public AboutBinding(View view) {

        this(view, mapBindings(view, 13, includedLayouts, viewIdMap));
    }

    /**
     * Each cast needs its slot to hold that type or null, otherwise a ClassCastException is thrown
     * during construction.
     */
    private AboutBinding(View view, Object[] bindings) {
        super(view, (LayoutToolbarBinding) bindings[2], (BottomAdsBindingBase) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (RelativeLayout) bindings[9], (RelativeLayout) bindings[11], (TextView) bindings[4]);

        ImageView iconAppVersion = (ImageView) bindings[6];

        ImageView iconContactUs = (ImageView) bindings[8];

        ImageView iconPrivacy = (ImageView) bindings[10];

        ImageView iconTerms = (ImageView) bindings[12];




        // -1L sets all 64 bits; invalidateAll at the end of this constructor replaces that with 4
        // before the object is returned.
        this.dirtyFlags = -1L;

        if (this.layoutToolbar != null) {
            setContainedBinding(this.layoutToolbar);
        }

        if (this.bottomAds != null) {
            setContainedBinding(this.bottomAds);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        ((LinearLayout) bindings[1]).setTag(null);

        // Lets code that holds only the root view retrieve this binding with
        // getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        // The flags are cleared under the lock before the children run, so an invalidateAll
        // arriving during the children's work leaves the flags nonzero again.
        synchronized (this) {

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

        // Own flags are checked first, then the toolbar, then the ads binding, stopping at the
        // first pending one.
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

            dirtyFlags = 4;

        }

        // Sets this binding's bit, then marks both children, and only then requests a rebind, so
        // all three are flagged before the request is made.
        layoutToolbar.invalidateAll();

        bottomAds.invalidateAll();

        requestRebind();

    }

}
