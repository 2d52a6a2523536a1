/*
 * Routes key and pre-key events to optional callbacks, each receiving a fresh KeyEventWrapper.
 * With no callback set, it returns false.
 */
package input.keys

import android.view.KeyEvent
import ui.KeyInputNode

class KeyEventHandler : KeyInputNode(), KeyEventListener {
    var onKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onPreKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    override fun onPreKeyEvent(event: KeyEvent): Boolean = onPreKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
    override fun onKeyEvent(event: KeyEvent): Boolean = onKeyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
}
