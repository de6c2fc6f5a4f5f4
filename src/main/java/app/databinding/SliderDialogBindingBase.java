/*
 * Holds final public references to the included button-row binding, a Slider and a TextView, each
 * set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

public abstract class SliderDialogBindingBase extends AppViewDataBinding {

    /**
     * Slot 1, filled through the dialog_buttons include; its buttons are reached through this
     * binding's own fields.
     */
    public final DialogButtonsBindingBase dialogButtons;


    public final Slider batteryLevelSlider;

    public final TextView batteryPercentText;

    /**
     * Receives slot 1, slot 3 and slot 2 in that order.
     */
    public SliderDialogBindingBase(View view, DialogButtonsBindingBase dialogButtons, Slider batteryLevelSlider, TextView batteryPercentText) {
        super(view, 1);
        this.dialogButtons = dialogButtons;
        this.batteryLevelSlider = batteryLevelSlider;
        this.batteryPercentText = batteryPercentText;
    }
}
