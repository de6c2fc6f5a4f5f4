/*
 * Keeps a time label and the shared flash timing in step with one of the dialog's two sliders.
 * Index 0 serves the on slider and any other index the off slider. On each change it shows the
 * truncated value in the matching label. It then reads the other slider's current value and passes
 * both to FlashPatternDialog.setFlashTimes. The dialog's labels and sliders must already be set by
 * onViewCreated.
 */
package app.dialog;

import android.widget.TextView;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import com.google.android.material.slider.Slider.OnChangeListener;

public final class FlashTimeSliderListener implements OnChangeListener {
    /**
     * 0 for the on-time slider; any other value for the off-time slider.
     */
    public final int index;
    public final FlashPatternDialog dialog;

    public FlashTimeSliderListener(FlashPatternDialog flashPatternDialog, int index) {
        this.index = index;
        this.dialog = flashPatternDialog;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // fromUser is ignored, so programmatic setValue calls also update the label and the
        // timing.
        updateTimeLabel(slider, value);
    }

    public final void updateTimeLabel(Slider slider, float f) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                int onTime = (int) f;
                TextView textView = this.dialog.tvFlashOn;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFlashON");
                    throw null;
                } else {
                    textView.setText(this.dialog.requireContext().getResources().getString(R.string.milliseconds, Integer.valueOf(onTime)));
                    Slider sliderOff = this.dialog.sliderFlashOff;
                    if (sliderOff != null) {
                        // The other slider is read at the time of the change. Example: moving the
                        // on slider to 200 while the off slider is at 400 sets 200 on and 400 off.
                        int value = (int) sliderOff.getValue();
                        FlashPatternDialog.setFlashTimes(onTime, value);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderFlashOff");
                        throw null;
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                int offTime = (int) f;
                TextView textView2 = this.dialog.tvFlashOff;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvFlashOFF");
                    throw null;
                } else {
                    textView2.setText(this.dialog.requireContext().getResources().getString(R.string.milliseconds, Integer.valueOf(offTime)));
                    Slider sliderOn = this.dialog.sliderFlashOn;
                    if (sliderOn != null) {
                        int value2 = (int) sliderOn.getValue();
                        // The arguments stay in on-then-off order even though this branch changed
                        // the off value.
                        FlashPatternDialog.setFlashTimes(value2, offTime);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderFlashOn");
                        throw null;
                    }
                }
        }
    }
}
