/*
 * Shows a bottom sheet with two number pickers that set how many times the flash fires for SMS and
 * for notifications, each starting from its stored count. Every change on either picker gives a
 * clock-tick haptic through onValueChange. Save hands the settings and both pickers to
 * SaveClickListener.
 */
package app.dialog

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import app.selectapps.AppSettings
import com.ralnezo.flashlightalert.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NumberOfFlashDialog : BottomSheetDialogFragment(), NumberPicker.OnValueChangeListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_number_of_flash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appPref: AppSettings = AppSettings.getInstance(requireContext())

        // The range is 1 to 10, and this dialog is registered as the listener, so each change
        // calls onValueChange.
        val smsPicker = view.findViewById<NumberPicker>(R.id.np_sms_times)!!.apply {
            minValue = 1
            maxValue = 10

            value = appPref.getInt("sms_flash_count")
            setOnValueChangedListener(this@NumberOfFlashDialog)
        }

        val notificationPicker = view.findViewById<NumberPicker>(R.id.np_notification_times)!!.apply {
            minValue = 1
            maxValue = 10

            value = appPref.getInt("notification_flash_count")
            setOnValueChangedListener(this@NumberOfFlashDialog)
        }

        // To disable focus and show keyboard
        var v = smsPicker.getChildAt(0)
        (v as EditText).isFocusable = false

        // The cast assumes the picker's first child is its input EditText and throws if it is not.
        v = notificationPicker.getChildAt(0)
        (v as EditText).isFocusable = false

        view.findViewById<Button>(R.id.btnCancel)!!
                .setOnClickListener { dismiss() }
        // Cancel closes without saving. Save's listener also receives this dialog.
        view.findViewById<Button>(R.id.btnSave)!!
                .setOnClickListener(SaveClickListener(appPref,
                        smsPicker,
                        notificationPicker,
                        this))
    }

    /**
     * picker is null-checked, so a null source just skips the haptic.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        picker?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    companion object {
        const val NONE = 0
    }
}
