/*
 * Builds a binding for a layout with a LinearLayout root, an included button-row binding, a
 * TextView and a Slider. mapBindings fills four slots, and the private constructor passes the
 * button child, slider and text to the base class. dirtyFlags, guarded by this object's monitor,
 * tracks pending work. invalidateAll marks this binding and the button child, and executeBindings
 * clears the mask before running the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnezo.flashlightalert.R;
import com.google.android.material.slider.Slider;


public final class SliderDialogBinding extends SliderDialogBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Four slots, 0 to 3. dialog_buttons, recorded under root slot 0, fills slot 1, so the
        // button row is a nested binding, not plain views.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"dialog_buttons"}, new int[]{1}, new int[]{R.layout.dialog_buttons});
        // Id lookups fill slot 2 with the text and slot 3 with the slider.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvBatteryPercent, 2);
        viewIdMap.put(R.id.sliderBatteryLevel, 3);
    }
    public long dirtyFlags;

    public SliderDialogBinding(View view) {

        this(view, mapBindings(view, 4, includedLayouts, viewIdMap));
    }

    private SliderDialogBinding(View view, Object[] bindings) {

        // Slot 3 is passed before slot 2 because the base constructor takes the slider before the
        // text.
        super(view, (DialogButtonsBindingBase) bindings[1], (Slider) bindings[3], (TextView) bindings[2]);






        // Every bit starts set; invalidateAll below replaces the mask with 2.
        this.dirtyFlags = -1L;

        // Registers the button child only when it is non-null.
        if (this.dialogButtons != null) {
            setContainedBinding(this.dialogButtons);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        synchronized (this) {

            // Cleared under the lock before the button child executes.
            dirtyFlags = 0;

        }

        executeBindingsOn(dialogButtons);

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Asked only after this binding's own mask reads 0.
        if (dialogButtons.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            // Marks this binding with 2, then the child, and then requests a rebind.
            dirtyFlags = 2;

        }

        dialogButtons.invalidateAll();

        requestRebind();

    }

}
