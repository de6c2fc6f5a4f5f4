package app.databinding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the app bar and toolbar that the screens include from layout_toolbar.
 */
public abstract class LayoutToolbarBinding extends AppViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final MaterialToolbar toolbar;

    public LayoutToolbarBinding(View view, AppBarLayout appBarLayout, MaterialToolbar toolbar) {
        // Zero local fields, because this layout observes nothing.
        super(view, 0);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }
}
