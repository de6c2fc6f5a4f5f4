/*
 * Saves the slider's value, truncated to an Int, as flash_battery_level when clicked, then
 * dismisses the dialog even after its state is saved.
 */
package app.dialog

import android.view.View
import app.databinding.SliderDialogBinding

class BatteryLevelClickListener(
    val binding: SliderDialogBinding,
    val dialog: FlashDialogBase
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.appPref.putValue(binding.batteryLevelSlider.value.toInt(), "flash_battery_level")
        dialog.dismissAllowingStateLoss()
    }
}
