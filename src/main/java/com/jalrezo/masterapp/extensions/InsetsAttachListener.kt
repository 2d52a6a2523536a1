/*
 * Asks the view for a fresh insets pass each time it is attached to a window.
 */
package com.jalrezo.masterapp.extensions

import android.view.View

class InsetsAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
