/*
 * An EditText that, when a listener is set, takes the Back key before the input method sees it and
 * reports a completed press to listener.onBackPressed(); otherwise key handling takes the default
 * path.
 */
package com.jalrezo.masterapp.customviews.textviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import keyboard.KeyEventListener

class KeyboardEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var listener: KeyEventListener? = null

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event == null) return super.dispatchKeyEventPreIme(event)
        listener?.let {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                val state = keyDispatcherState ?: return@let
                // Only the first down of a press starts tracking; returning true keeps the input
                // method from acting on it.
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                    state.startTracking(event, this)
                    return true
                } else if (event.action == KeyEvent.ACTION_UP && !event.isCanceled && state.isTracking(event)) {
                    it.onBackPressed()
                    return true
                }
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }
}
