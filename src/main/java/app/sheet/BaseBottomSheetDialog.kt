/*
 * Base for bottom sheet dialogs that inflate the single-slider layout with data binding. It keeps
 * the binding and settings only between onCreateView and onDestroyView, and forwards preference
 * changes to onPrefChanged while the view lives. Its final onViewCreated assumes the subclass is
 * FlashDialogBase and fills a battery-level slider from the stored flash_battery_level; Save goes
 * to BatteryLevelClickListener and Cancel dismisses. Each dialog's sheet gets a ShapeSheetCallback
 * that reshapes it when its state changes.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.SliderDialogBinding
import app.dialog.BatteryLevelClickListener
import app.dialog.BatteryPercentListener
import app.dialog.FlashDialogBase
import app.selectapps.AppSettings
import app.selectapps.PreferenceWatcherJob
import com.ralnezo.flashlightalert.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialog<DB : ViewDataBinding> : BottomSheetDialogFragment() {

    val binding: DB
        get() = _binding as DB

    /**
     * The cast throws if this is read before onCreateView or after onDestroyView, while the field
     * is null.
     */
    val appPref: AppSettings
        get() = _appPref as AppSettings

    /**
     * This is fixed, so every subclass inflates the same slider layout.
     */
    @LayoutRes
    private val layoutId: Int = R.layout.dialog_slider_single

    private var _binding: DB? = null
    private var _appPref: AppSettings? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        _appPref = AppSettings.getInstance(requireContext())

        // Collection is tied to the view's lifecycleScope, so it ends at onDestroyView, before
        // binding is null, and each new view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            PreferenceWatcherJob(requireContext()).collect { onPrefChanged(it) }
        }

        return binding.root
    }

    /**
     * Subclasses that override this must call super; the base does nothing.
     */
    @CallSuper
    open fun onPrefChanged(key: String) {

    }

    /**
     * Both fields are cleared so the dialog holds no binding while it has no view; a recreated
     * view sets them again in onCreateView.
     */
    final override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        _appPref = null
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(ShapeSheetCallback())
        return dialog
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both casts throw if a subclass is not FlashDialogBase or uses a layout other than the
        // slider one.
        val sliderBinding = binding as SliderDialogBinding
        // The battery level dialog is the only sheet built on this base
        val dialog = this as FlashDialogBase

        sliderBinding.batteryPercentText.text = dialog.getString(
            R.string.disable_flash_alert_battery_percent,
            dialog.appPref.getInt("flash_battery_level")
        )

        // The slider runs from 5 to 80 in steps of 5, which gives 16 positions. The stored level
        // should fall on that grid, for example 35, for the slider to accept it.
        val slider = sliderBinding.batteryLevelSlider
        slider.valueTo = 80.0f
        slider.valueFrom = 5.0f
        slider.stepSize = 5.0f
        slider.value = dialog.appPref.getInt("flash_battery_level").toFloat()
        slider.addOnChangeListener(BatteryPercentListener(sliderBinding, dialog))

        val buttons = sliderBinding.dialogButtons
        buttons.cancelButton.setOnClickListener { dialog.dismiss() }
        buttons.saveButton.setOnClickListener(BatteryLevelClickListener(sliderBinding, dialog))
    }
}
