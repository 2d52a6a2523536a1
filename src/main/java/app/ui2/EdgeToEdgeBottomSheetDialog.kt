/*
 * Bottom sheet dialog that, once attached to its window, turns off system-window fitting so
 * content draws edge to edge, and hands the Material container and sheet views to the owning
 * fragment for insets, the attach hook and behavior setup.
 */
package app.ui2

import android.content.Context
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.view.WindowCompat

class EdgeToEdgeBottomSheetDialog(
    val fragment: BaseBottomSheetFragment<*, *>,
    context: Context,
    theme: Int
) : BottomSheetDialog(
    context,
    theme
) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Let the dialog window draw behind the system bars
        window?.also { WindowCompat.setDecorFitsSystemWindows(it, false) }
        // Fitting is off on the container, so the fragment's inset listener is its only source of
        // padding.
        findViewById<View>(R.id.container)?.apply { fitsSystemWindows = false; fragment.applyWindowInsets(this) }
        findViewById<View>(R.id.coordinator)?.apply { fitsSystemWindows = false }
        findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(/*@ColorInt*/0 /*TRANSPARENT*/)
            fragment.onBottomSheetAttached(this)
            val behavior = BottomSheetBehavior.from(/* view = */this)
            fragment.configureBehavior(behavior)
        }
    }
}
