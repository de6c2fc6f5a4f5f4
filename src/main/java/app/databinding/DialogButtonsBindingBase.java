/*
 * Exposes the two MaterialButtons as final public fields, filled once from slots 1 (cancel) and 2
 * (save) by the subclass.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBindingBase extends AppViewDataBinding {

    public final MaterialButton cancelButton;

    public final MaterialButton saveButton;

    public DialogButtonsBindingBase(View view, MaterialButton cancelButton, MaterialButton saveButton) {
        super(view, 0);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }
}
