/*
 * Bottom sheet that edits the three ringer-mode switches that AlertManager checks before flashing.
 * The checkboxes start from the stored values. Cancel closes the sheet without storing anything.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import app.selectapps.AppSettings
import com.ralnezo.flashlightalert.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Which ringer modes (normal, vibrate, silent) allow flashing; Save stores the three keys.
 */
class FlashModeDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_flash_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appPref = AppSettings.getInstance(requireContext())
        // These keys must match the ones AlertManager picks from the ringer mode, or a box would
        // have no effect. Each `!!` throws if the layout lacks that checkbox.
        val boxes = mapOf(
            "flash_mode_normal" to view.findViewById<CheckBox>(R.id.cb_flash_mode_normal)!!,
            "flash_mode_vibrate" to view.findViewById<CheckBox>(R.id.cb_flash_mode_vibrate)!!,
            "flash_mode_silent" to view.findViewById<CheckBox>(R.id.cb_flash_mode_silent)!!
        )
        // Each box shows its stored value when the sheet opens.
        boxes.forEach { (key, box) -> box.isChecked = appPref.getBoolean(key) }

        view.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.btnSave)!!.setOnClickListener {
            // Every box's state is stored, changed or not, and only then is the sheet closed.
            boxes.forEach { (key, box) -> appPref.putValue(box.isChecked, key) }
            dismiss()
        }
    }
}
