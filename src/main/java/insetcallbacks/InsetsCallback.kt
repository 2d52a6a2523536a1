/*
 * Pads a view by window insets added to a fixed initial padding. With an initial top of 8 and a
 * 24-pixel bar, the top is 32; later dispatches recompute from 8, so padding never stacks.
 */
package insetcallbacks

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the window insets of [types] (a WindowInsetsCompat.Type mask) on top of the
 * padding it had before any insets were applied; the insets are passed on unconsumed.
 */
class InsetsCallback(private val types: Int) : (View, WindowInsetsCompat, Insets) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat, initialPadding: Insets): WindowInsetsCompat {
        val bars = insets.getInsets(types)
        view.setPadding(
            initialPadding.left + bars.left,
            initialPadding.top + bars.top,
            initialPadding.right + bars.right,
            initialPadding.bottom + bars.bottom,
        )
        // Returned unconsumed, so children still receive the same insets.
        return insets
    }
}
