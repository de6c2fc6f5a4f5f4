/*
 * Lets the user choose flash on and off times, either from four presets or as custom values set
 * with two sliders. onViewCreated loads the saved times from AppSettings, sets up both sliders and
 * labels, and clicks the radio button whose preset equals the saved pair, falling back to custom.
 * Each radio change and slider move writes the current pair into the static
 * FlashWorker.flashTiming. The save button, handled in FlashDialogClickListener, writes the pair
 * to AppSettings. All WorkManager work is cancelled on dismiss.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.selectapps.AppSettings;

import app.work.WorkRequests;

import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.workers.FlashWorker;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import dialogs.BaseDialogFragment;

import belvenia.FlashTiming;

import java.util.Collections;

import androidx.work.WorkManager;

public final class FlashPatternDialog extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the custom sliders and labels; the group is made visible only when the custom button
     * is checked.
     */
    public Group groupCustomPattern;
    public final float maxTime;
    public Slider sliderFlashOff;
    public Slider sliderFlashOn;
    public RadioGroup rgFlashPattern;
    public ScrollView scrollView;
    public final float stepSize;
    public TextView tvFlashOn;
    public TextView tvFlashOff;
    /**
     * Set at the start of onViewCreated; the click and slider listeners throw if they run before
     * that.
     */
    public AppSettings appPref;
    public final float minTime;

    /**
     * The saved pair is compared with these presets to pick the starting radio button. They must
     * match the times written by FlashDialogClickListener and set in onCheckedChanged, or a saved
     * preset would reopen as custom.
     */
    public static final FlashPattern RAPID_PATTERN;
    public static final FlashPattern FLASHY_PATTERN;
    public static final FlashPattern POP_POP_PATTERN;
    public static final FlashPattern RHYTHM_PATTERN;

    /**
     * Both sliders span 30 to 1500 in steps of 10, which gives 148 positions.
     */
    public FlashPatternDialog() {
        stepSize = 10f;
        maxTime = 1500f;
        minTime = 30f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_flash_pattern, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every setting read below goes through this shared settings instance.
        AppSettings appSettings = AppSettings.Companion.getInstance(this.requireContext());
        this.appPref = appSettings;
        int flashOnTime = appSettings.getInt("flash_on_time");

        AppSettings appPref;
        if (this.appPref != null) {
            appPref = this.appPref;
            int flashOffTime = appPref.getInt("flash_off_time");

            tvFlashOn = view.findViewById(R.id.tv_flash_on_time);
            tvFlashOff = view.findViewById(R.id.tv_flash_off_time);
            scrollView = view.findViewById(R.id.scrollView_flash_pattern_dialog);
            rgFlashPattern = view.findViewById(R.id.rgFlashPattern);
            groupCustomPattern = view.findViewById(R.id.group_custom_flash_pattern);

            // Flash on time slider
            Slider slider = sliderFlashOn = view.findViewById(R.id.sliderFlashOnTime);
            // Bounds and step are set before the value, so the value is checked against them.
            slider.setValueFrom(minTime);
            slider.setValueTo(maxTime);
            slider.setStepSize(stepSize);
            slider.setValue(flashOnTime);
            // Index 0 updates the on label and the timing; the off slider below uses index 1.
            slider.addOnChangeListener(new FlashTimeSliderListener(this, 0));

            // Flash off time slider
            slider = view.findViewById(R.id.sliderFlashOffTime);
            sliderFlashOff = slider;
            slider.setValueFrom(minTime);
            slider.setValueTo(maxTime);
            slider.setStepSize(stepSize);
            slider.setValue(flashOffTime);
            slider.addOnChangeListener(new FlashTimeSliderListener(this, 1));


            TextView textView = tvFlashOn;
            if (textView != null) {
                // The labels are filled here because the listeners were added after setValue, so
                // they did not fire for the initial values.
                Object[] objects = new Object[]{flashOnTime};
                textView.setText(requireContext().getResources().getString(R.string.milliseconds, objects));

                TextView textView2 = tvFlashOff;
                if (textView2 != null) {
                    objects = new Object[]{flashOffTime};
                    textView2.setText(requireContext().getResources().getString(R.string.milliseconds, objects));

                    if (rgFlashPattern != null) {
                        // Registered before the button click below, so that selection reaches
                        // onCheckedChanged, which writes the timing and shows or hides the custom
                        // group.
                        rgFlashPattern.setOnCheckedChangeListener(this);
                        if (this.appPref != null) {
                            appPref = this.appPref;
                            int onTime = appPref.getInt("flash_on_time");

                            if (this.appPref != null) {
                                appPref = this.appPref;
                                int offTime = appPref.getInt("flash_off_time");
                                // Example: a saved 60 and 400 equals FLASHY_PATTERN, so the flashy
                                // button is chosen; a pair such as 70 and 400 matches no preset
                                // and stays on custom.
                                FlashPattern pattern = new FlashPattern(onTime, offTime);
                                int id = R.id.pattern_custom;

                                if (Intrinsics.areEqual(pattern, RHYTHM_PATTERN)) {
                                    id = R.id.pattern_rhythm;
                                } else if (Intrinsics.areEqual(pattern, FLASHY_PATTERN)) {
                                    id = R.id.pattern_flashy;
                                } else if (Intrinsics.areEqual(pattern, POP_POP_PATTERN)) {
                                    id = R.id.pattern_pop_pop;
                                } else if (Intrinsics.areEqual(pattern, RAPID_PATTERN)) {
                                    id = R.id.pattern_rapid;
                                }
                                // Selecting the button runs onCheckedChanged, which writes the
                                // timing for that button.
                                rgFlashPattern.findViewById(id).performClick();

                                Button button = view.findViewById(R.id.btnCancel);
                                // Action 0 only dismisses; action 1 below saves the checked
                                // pattern and then dismisses.
                                button.setOnClickListener(new FlashDialogClickListener(this, 0));

                                button = view.findViewById(R.id.btnSave);
                                button.setOnClickListener(new FlashDialogClickListener(this, 1));

                                // Enqueues one request built by WorkRequests.create while the
                                // dialog is open; onDismiss calls cancelAllWork.
                                WorkManager.getInstance(requireContext()).enqueue(Collections.singletonList(WorkRequests.create(2000, null)));
                                return;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("appPref");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rgFlashPattern");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvFlashOFF");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvFlashON");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPref");
        throw null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");

        float value;
        Group group;
        // A preset writes fixed times and hides the custom controls. Custom writes the current
        // slider values and shows the controls. Any other id does nothing.
        switch (checkedId) {

            case R.id.pattern_rhythm:
                setFlashTimes(300, 300);
                group = groupCustomPattern;
                if (groupCustomPattern != null) {
                    group.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupCustomPattern");
                throw null;
            case R.id.pattern_flashy:
                setFlashTimes(60, 400);
                group = groupCustomPattern;
                if (groupCustomPattern != null) {
                    group.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupCustomPattern");
                throw null;
            case R.id.pattern_pop_pop:
                setFlashTimes(400, 100);
                group = groupCustomPattern;
                if (groupCustomPattern != null) {
                    group.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupCustomPattern");
                throw null;
            case R.id.pattern_rapid:
                setFlashTimes(150, 150);
                group = groupCustomPattern;
                if (groupCustomPattern != null) {
                    group.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupCustomPattern");
                throw null;
            case R.id.pattern_custom:
                Slider onSlider = sliderFlashOn;
                if (onSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderFlashOn");
                    throw null;
                }
                value = onSlider.getValue();
                int onTime = (int) value;

                Slider offSlider = sliderFlashOff;
                if (offSlider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderFlashOff");
                    throw null;
                }
                value = offSlider.getValue();
                // Example: sliders at 450 and 200 set the timing to 450 on and 200 off.
                setFlashTimes(onTime, (int) value);

                group = groupCustomPattern;
                if (groupCustomPattern != null) {
                    group.setVisibility(View.VISIBLE);
                    ScrollView patternScrollView = scrollView;
                    if (patternScrollView != null) {
                        // Posted so the runnable runs after the layout pass in which the group
                        // becomes visible.
                        patternScrollView.post(new ScrollDownRunnable(13, this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupCustomPattern");
                throw null;
            default:
                break;
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Runs on every dismissal path, so cancelAllWork is reached however the dialog closes.
        WorkManager.getInstance(requireContext()).cancelAllWork();

        super.onDismiss(dialogInterface);
    }

    /**
     * Replaces FlashWorker.flashTiming with a new object, so callers always set both times
     * together instead of changing one field.
     */
    public static void setFlashTimes(int onTime, int offTime) {
        FlashWorker.flashTiming = new FlashTiming(onTime, offTime);
    }

    static {
        // Arguments are on then off: rhythm 300/300, flashy 60/400, pop pop 400/100, rapid
        // 150/150.
        RHYTHM_PATTERN = new FlashPattern( 300, 300);
        FLASHY_PATTERN = new FlashPattern( 60,400);
        POP_POP_PATTERN = new FlashPattern( 400,100);
        RAPID_PATTERN = new FlashPattern( 150,150);
    }
}
