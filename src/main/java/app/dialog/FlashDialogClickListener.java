/*
 * Handles both buttons of the flash pattern dialog, with action choosing the behaviour. Action 0
 * only dismisses the dialog. Any other action saves the checked radio pattern to AppSettings and
 * then dismisses. A preset writes fixed on and off times under flash_on_time and flash_off_time,
 * and the custom pattern writes the two slider values truncated to int. The dialog's views and
 * appPref must already be set by onViewCreated, or a Kotlin uninitialized-property exception is
 * thrown.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import app.selectapps.AppSettings;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

public final class FlashDialogClickListener implements View.OnClickListener {
    /**
     * FlashPatternDialog passes 0 for the cancel button and 1 for the save button.
     */
    public final int action;
    public final FlashPatternDialog dialog;


    public FlashDialogClickListener(FlashPatternDialog flashPatternDialog, int action) {
        this.action = action;
        this.dialog = flashPatternDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");

                AppSettings appPref;
                Integer valueOf;
                // Null only if onClick runs before onViewCreated has assigned the field; that case
                // ends in the throw after the switch.
                RadioGroup rgFlashPattern = this.dialog.rgFlashPattern;
                if (rgFlashPattern != null) {
                    int checkedRadioButtonId = rgFlashPattern.getCheckedRadioButtonId();
                    // Each case stores the on time at once and leaves the off time in valueOf, so
                    // one write after the switch saves it for every pattern.
                    switch (checkedRadioButtonId) {
                        case R.id.pattern_custom:
                            AppSettings appPref2 = this.dialog.appPref;
                            if (appPref2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                                throw null;
                            } else {
                                Slider sliderFlashOn = this.dialog.sliderFlashOn;
                                if (sliderFlashOn == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sliderFlashOn");
                                    throw null;
                                }
                                // The float is truncated to int, so a slider at 450.0 is stored as
                                // 450.
                                appPref2.putValue((int) sliderFlashOn.getValue(), "flash_on_time");
                                // appPref is read again instead of reusing appPref2, so it is
                                // checked for null again before the off time is saved.
                                appPref = this.dialog.appPref;
                                if (appPref != null) {
                                    Slider sliderFlashOff = this.dialog.sliderFlashOff;
                                    if (sliderFlashOff == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sliderFlashOff");
                                        throw null;
                                    }
                                    valueOf = (int) sliderFlashOff.getValue();
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("appPref");
                                    throw null;
                                }
                            }
                        case R.id.pattern_flashy:
                            AppSettings appPref3 = this.dialog.appPref;
                            if (appPref3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                                throw null;
                            } else {
                                appPref = appPref3;
                                // Flashy is 60 on and 400 off, the same as FLASHY_PATTERN, so the
                                // dialog selects this button again the next time it opens.
                                appPref3.putValue(60, "flash_on_time");
                                valueOf = 400;
                            }
                            break;
                        case R.id.pattern_pop_pop:
                            AppSettings appPref4 = this.dialog.appPref;
                            if (appPref4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                                throw null;
                            } else {
                                appPref = appPref4;
                                // Pop pop is 400 on and 100 off, the same as POP_POP_PATTERN.
                                appPref4.putValue(400, "flash_on_time");
                                valueOf = 100;
                            }
                            break;
                        case R.id.pattern_rhythm:
                            AppSettings appPref5 = this.dialog.appPref;
                            if (appPref5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                                throw null;
                            } else {
                                appPref = appPref5;
                                // Rhythm is 300 on and 300 off, the same as RHYTHM_PATTERN.
                                appPref5.putValue(300, "flash_on_time");
                                valueOf = 300;
                            }
                            break;
                        case R.id.pattern_rapid:
                            AppSettings appPref6 = this.dialog.appPref;
                            if (appPref6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPref");
                                throw null;
                            } else {
                                appPref = appPref6;
                                // Rapid is 150 on and 150 off, the same as RAPID_PATTERN.
                                appPref6.putValue(150, "flash_on_time");
                                valueOf = 150;
                            }
                            break;
                        // When no button is checked (the id is -1) or the id is unknown, nothing
                        // is saved and the dialog just closes.
                        default:
                            this.dialog.dismiss();
                            return;
                    }
                    // The save happens before dismiss, and dismiss leads to onDismiss, which
                    // cancels all WorkManager work.
                    appPref.putValue(valueOf, "flash_off_time");
                    this.dialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rgFlashPattern");
                throw null;
        }
    }
}
