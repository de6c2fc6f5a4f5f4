package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Decompiled name of the data-binding runtime's DataBinderMapper, kept as a small base that hands
 * on to it: a is collectDependencies, b and c getDataBinder for one view and for several.
 */
public abstract class b_2 extends DataBinderMapper {
    public abstract List a();

    public abstract f_2 b(View view, int layoutId);

    public abstract f_2 c(View[] views, int layoutId);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
