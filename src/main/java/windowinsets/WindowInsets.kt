/*
 * Installs a window-insets listener that always receives the view's padding as it was captured at
 * install time.
 */
package windowinsets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands each window-insets dispatch of [view] to [callback] with the view's padding as it was
 * before any insets, so repeated dispatches do not add up.
 */
fun applyWindowInsets(view: View, callback: (View, WindowInsetsCompat, Insets) -> WindowInsetsCompat) {
    // Captured once here, so later dispatches work from this base instead of from padding the
    // callback has already changed.
    val initialPadding = Insets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    // Replaces any earlier insets listener on the view, and the callback's return value becomes
    // the listener's result.
    ViewCompat.setOnApplyWindowInsetsListener(view) { target, insets -> callback(target, insets, initialPadding) }
    // An attached view would otherwise wait for the next dispatch; a detached view gets one when
    // it attaches.
    if (view.isAttachedToWindow) view.requestApplyInsets()
}
