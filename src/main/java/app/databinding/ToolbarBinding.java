/*
 * Binding for the toolbar layout, which has no variables. invalidateAll marks it dirty and asks
 * for a rebind, hasPendingBindings reports the mark, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralnezo.flashlightalert.R;

/**
 * Binds layout_toolbar; the mapper looks up its two views and hands them in.
 */
public final class ToolbarBinding extends LayoutToolbarBinding {
    /**
     * Maps the toolbar's view ID to binding index 1 for the mapper.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
    }
    /**
     * Nonzero means a rebind is pending; only 0 and 1 are ever stored.
     */
    public long dirtyFlags;

    public ToolbarBinding(View view, AppBarLayout appBarLayout, MaterialToolbar toolbar) {
        super(view, appBarLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Access is synchronized because the flags may be read and written from different threads.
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
            // The flag is set before requestRebind, so the pending rebind sees it as dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
