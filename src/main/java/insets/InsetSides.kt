/*
 * Collects in a builder block which sides to pad. It then registers an insets listener through
 * windowinsets.applyWindowInsets that pads those sides by the system bars' insets, or that hands
 * the padding to a caller's block.
 */
package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** The sides of a view that take the system bars' insets as padding (see [applyWindowInsets]). */
class InsetSides {
    var left = false
    var top = false
    var right = false
    var bottom = false

    /** Only the system bars pad the view (no other insets); the debug menu sets it. Those are the only insets taken here. */
    var withSystemBarsPaddingOnly = false

    /** The same sides under the names the welcome screen sets. */
    var handleLeft by ::left
    /**
     * Each handle name reads and writes the matching side property, so both sets of names share
     * one flag.
     */
    var handleTop by ::top
    var handleRight by ::right
    var handleBottom by ::bottom
}

/** Pads the sides [sides] names by the system bars' insets, on top of the view's own padding. */
fun View.applyWindowInsets(sides: InsetSides.() -> Unit) {
    val s = InsetSides().apply(sides)
    windowinsets.applyWindowInsets(this) { view, insets, initial ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Unselected sides keep their initial padding: with top and bottom set, 16 on every side
        // and bars of (0, 24, 0, 48) give (16, 40, 16, 64).
        view.setPadding(
            initial.left + if (s.left) bars.left else 0,
            initial.top + if (s.top) bars.top else 0,
            initial.right + if (s.right) bars.right else 0,
            initial.bottom + if (s.bottom) bars.bottom else 0,
        )
        insets
    }
}

/** Hands the view and the window insets to [block] (the first run's sheets pad themselves). */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) {
    windowinsets.applyWindowInsets(this) { view, insets, _ ->
        block(view, insets)
        // Both overloads return the insets unconsumed.
        insets
    }
}
