package app.dialog

import android.view.View
import android.widget.NumberPicker
import app.selectapps.AppSettings

/**
 * Save of the number-of-flashes dialog: stores both pickers' values, read at click time, and closes.
 */
class SaveClickListener(
    val appPref: AppSettings,
    val smsPicker: NumberPicker,
    val notificationPicker: NumberPicker,
    val dialog: NumberOfFlashDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both counts are stored before dismiss tears down the dialog and its pickers.
        appPref.putValue(smsPicker.value, "sms_flash_count")
        appPref.putValue(notificationPicker.value, "notification_flash_count")
        dialog.dismiss()
    }
}
