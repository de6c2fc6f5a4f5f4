/*
 * Builds a binding for a view tree with two LinearLayout containers, an included toolbar, an
 * included bottom-ads binding, and four clickable RelativeLayout rows plus icons and labels.
 * mapBindings fills 15 slots using the static tables, and the private constructor hands the
 * toolbar, ads and row slots to the base class. A dirtyFlags mask under this object's monitor
 * tracks pending work. invalidateAll marks this binding and then its children, executeBindings
 * clears the mask and runs both children, and hasPendingBindings asks this binding first, then the
 * toolbar, then the ads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnezo.flashlightalert.R;


public final class FeedbackBinding extends FeedbackBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Slots run from 0 to 14. bottom_ads, recorded under container slot 0, fills slot 3, and
        // layout_toolbar, under container slot 1, fills slot 2.
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"bottom_ads"}, new int[]{3}, new int[]{R.layout.bottom_ads});
        includedLayouts.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // Ids fill slots 4 through 14 in layout order; for example R.id.rl_rate_us takes slot 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.relativeLayout, 4);
        viewIdMap.put(R.id.icon_feedback, 5);
        viewIdMap.put(R.id.textView, 6);
        viewIdMap.put(R.id.rl_report_issue, 7);
        viewIdMap.put(R.id.icon_report_issue, 8);
        viewIdMap.put(R.id.rl_give_suggestion, 9);
        viewIdMap.put(R.id.icon_give_suggestion, 10);
        viewIdMap.put(R.id.rl_rate_us, 11);
        viewIdMap.put(R.id.icon_rate_us, 12);
        viewIdMap.put(R.id.rl_more_apps, 13);
        viewIdMap.put(R.id.icon_more_apps, 14);
    }
    public long dirtyFlags;

    public FeedbackBinding(View view) {

        this(view, mapBindings(view, 15, includedLayouts, viewIdMap));
    }

    private FeedbackBinding(View view, Object[] bindings) {
        // Row slots are passed out of numeric order: 9 becomes giveSuggestionLayout, 13
        // moreAppsLayout, 11 rateUsLayout and 7 reportIssueLayout. Editing the id table therefore
        // means rechecking this call.
        super(view, (LayoutToolbarBinding) bindings[2], (BottomAdsBindingBase) bindings[3], (RelativeLayout) bindings[9], (RelativeLayout) bindings[13], (RelativeLayout) bindings[11], (RelativeLayout) bindings[7]);

        ImageView iconFeedback = (ImageView) bindings[5];

        ImageView iconGiveSuggestion = (ImageView) bindings[10];

        ImageView iconMoreApps = (ImageView) bindings[14];

        ImageView iconRateUs = (ImageView) bindings[12];

        ImageView iconReportIssue = (ImageView) bindings[8];

        // Slot 4 is cast to ConstraintLayout even though its id is relativeLayout, so the view in
        // that slot must be a ConstraintLayout or construction throws.
        ConstraintLayout relativeLayout = (ConstraintLayout) bindings[4];

        TextView textView = (TextView) bindings[6];




        // Every bit is set until invalidateAll, called last, narrows the mask to 4.
        this.dirtyFlags = -1L;

        // Only non-null children are registered as contained bindings.
        if (this.layoutToolbar != null) {
            setContainedBinding(this.layoutToolbar);
        }

        if (this.bottomAds != null) {
            setContainedBinding(this.bottomAds);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        ((LinearLayout) bindings[1]).setTag(null);

        // Attaches this binding to the root view under R.id.dataBinding for later lookup.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {

            // Clearing happens under the lock and before the children execute.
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

        // Reached only when this binding's own mask is 0.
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

            // Sets bit 2, then cascades to both children before requesting a rebind.
            dirtyFlags = 4;

        }

        layoutToolbar.invalidateAll();

        bottomAds.invalidateAll();

        requestRebind();

    }

}
