/*
 * Wraps an included ad card whose constructor receives the root view and its MaterialCardView
 * directly instead of mapping slots. A one-bit dirtyFlags mask, guarded by this object's monitor,
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralnezo.flashlightalert.R;
import com.google.android.material.card.MaterialCardView;

public final class BottomAdsBinding extends BottomAdsBindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvAdview, 1);
    }
    /**
     * This constructor does not invalidate, so the field keeps Java's default of 0 and a new
     * instance reports nothing pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public BottomAdsBinding(View view, MaterialCardView cardView) {

        super(view, cardView);

    }

    @Override

    public final void executeBindings() {

        // No views are filled from data here; executing only clears the flag.
        synchronized (this) {

            dirtyFlags = 0;

        }

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 1;

        }

        requestRebind();

    }

}
