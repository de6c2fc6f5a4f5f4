package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings. The app's layouts declare no variables, so no field or variable
 * change is ever handled. The mapper, outside this package, maps the views of the bindings that it
 * builds itself and asks them to rebind.
 */
public abstract class AppViewDataBinding extends ViewDataBinding {
    protected AppViewDataBinding(View root, int localFieldCount) {
        // No DataBindingComponent is passed, because the app declares none.
        super((Object) null, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The same lookup, without a component.
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means that no observed change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells the caller there is no such variable, since the layouts declare none.
        return false;
    }
}
