/*
 * Replaces a bottom sheet's background on every state change with a new MaterialShapeDrawable
 * shaped by ShapeAppearanceBottomSheetDialog. Fill, tint, elevation and stroke are copied from the
 * old drawable, so only the shape changes.
 */
package app.sheet

import android.view.View
import com.ralnezo.flashlightalert.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ShapeSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val shapeModel = ShapeAppearanceModel.builder(
            bottomSheet.context,
            0,
            R.style.ShapeAppearanceBottomSheetDialog
        ).build()

        val newBackground = MaterialShapeDrawable(shapeModel)
        newBackground.initializeElevationOverlay(bottomSheet.context)

        // Throws ClassCastException if the current background is not a MaterialShapeDrawable.
        val shapeDrawable = bottomSheet.background as MaterialShapeDrawable

        newBackground.fillColor = shapeDrawable.fillColor
        newBackground.tintList = shapeDrawable.tintList
        newBackground.elevation = shapeDrawable.elevation
        newBackground.strokeWidth = shapeDrawable.strokeWidth
        newBackground.strokeColor = shapeDrawable.strokeColor

        bottomSheet.background = newBackground
    }

    /**
     * Sliding does nothing; the swap happens only in onStateChanged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
