package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Decompiled name of the data-binding runtime's ViewDataBinding, kept as a small base that hands on
 * to it: U is mapBindings, P executeBindingsOn (a container runs an include's bindings) and S requestRebind. The app's layouts declare
 * no variables, so no field or variable change is ever handled.
 */
public abstract class f_2 extends ViewDataBinding {
    protected f_2(View root, int localFieldCount) {
        super((Object) null, root, localFieldCount);
    }

    public static Object[] U(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public final void P() {
        executeBindingsOn(this);
    }

    public final void S() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
