package listeners;

import android.view.View;

import app.selectapps.AppViewHolder;

/**
 * Click listener whose kind picks the action; kind 3 (an app row of the picker) toggles the row's
 * checkbox, whose own listener stores the choice.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 3 does nothing.
        switch (this.kind) {
            case 3:
                ((AppViewHolder) this.target).checkBox.toggle();
                break;
            default:
                break;
        }
    }
}
