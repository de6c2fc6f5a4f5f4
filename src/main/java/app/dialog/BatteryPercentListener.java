/*
 * Updates the battery percent label while a slider moves. It formats the slider value as a whole
 * number into a string resource and plays a clock-tick haptic on each change.
 */
package app.dialog;

import android.view.HapticFeedbackConstants;

import app.databinding.SliderDialogBindingBase;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import com.google.android.material.slider.Slider.OnChangeListener;

public final class BatteryPercentListener implements OnChangeListener {

    public final SliderDialogBindingBase binding;
    public final FlashDialogBase fragment;

    public BatteryPercentListener(SliderDialogBindingBase sliderDialogBinding, FlashDialogBase flashDialogBase) {
        this.binding = sliderDialogBinding;
        this.fragment = flashDialogBase;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int offset = FlashDialogBase.DEFAULT_OFFSET;
        Intrinsics.checkNotNullParameter(this.binding, "$this_initialize");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        FlashDialogBase flashDialogBase = this.fragment;
        // The float is truncated, not rounded, so a value of 19.9 shows as 19.
        CharSequence string = flashDialogBase.getString(R.string.disable_flash_alert_battery_percent, (int) value);
        this.binding.batteryPercentText.setText(string);
        // Runs on every change, including programmatic ones, because fromUser is not checked.
        slider.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
