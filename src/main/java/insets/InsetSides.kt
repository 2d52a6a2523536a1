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
}

/** Pads the sides [sides] names by the system bars' insets, on top of the view's own padding. */
fun View.applyWindowInsets(sides: InsetSides.() -> Unit) {
    val s = InsetSides().apply(sides)
    windowinsets.applyWindowInsets(this) { view, insets, initial ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            initial.left + if (s.left) bars.left else 0,
            initial.top + if (s.top) bars.top else 0,
            initial.right + if (s.right) bars.right else 0,
            initial.bottom + if (s.bottom) bars.bottom else 0,
        )
        insets
    }
}
