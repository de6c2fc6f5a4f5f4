/*
 * Pairs a MaterialCheckBox with a CheckBoxHelper. The helper is created on the first getHelper
 * call, receives this holder, and is returned on every later call.
 */
package app.checkbox;

import com.google.android.material.checkbox.MaterialCheckBox;

import widget.CheckBoxHelper;

public final class CheckBoxHelperHolder {

    public final MaterialCheckBox checkBox;
    public CheckBoxHelper helper;

    public CheckBoxHelperHolder(MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public final CheckBoxHelper getHelper() {
        CheckBoxHelper existing = this.helper;
        if (existing == null) {
            CheckBoxHelper created = new CheckBoxHelper(this);
            this.helper = created;
            existing = created;
        }
        return existing;
    }
}
