/*
 * Equality and hash code delegate to the wrapped KeyEvent, so wrappers of equal events act as the
 * same map key.
 */
package input.keys

import android.view.KeyEvent

// Wraps a native Android [KeyEvent].
class KeyEventWrapper(val nativeEvent: KeyEvent) {

    override fun equals(other: Any?) = other is KeyEventWrapper && nativeEvent == other.nativeEvent

    override fun hashCode() = nativeEvent.hashCode()

    override fun toString() = "KeyEvent(nativeKeyEvent=$nativeEvent)"
}
