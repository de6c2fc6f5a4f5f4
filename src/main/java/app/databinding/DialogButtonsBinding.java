/*
 * Binds a two-button row from three slots: slot 0 is the LinearLayout root, and slots 1 and 2 are
 * buttons found by id that go to the base class as cancel and save. A dirtyFlags mask, read and
 * written under this object's monitor, tracks whether a rebind is pending. This binding has no
 * child bindings to forward work to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnezo.flashlightalert.R;
import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding extends DialogButtonsBindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btnCancel, 1);
        viewIdMap.put(R.id.btnSave, 2);
    }
    public long dirtyFlags;

    public DialogButtonsBinding(View view) {

        // No include table is passed because this layout nests no other binding.
        this(view, mapBindings(view, 3, null, viewIdMap));
    }

    private DialogButtonsBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[1], (MaterialButton) bindings[2]);








        // All bits set here are replaced by 1 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get it back.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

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
