/*
 * Runs one of six fixed single-argument actions chosen by kind and shared as companion instances:
 * kinds 0 and 3 mark a semantics receiver as a popup or a dialog, kinds 1, 2 and 4 ignore their
 * argument, and kind 5 or higher repositions a PopupState.
 */
package app.ui.popup

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class PopupAction(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), (Any?) -> Unit {
    companion object {
        @JvmField
        val NOOP_LONG = PopupAction(1, 0)

        @JvmField
        val NOOP_OBJECT_A = PopupAction(1, 1)

        @JvmField
        val NOOP_OBJECT_B = PopupAction(1, 2)

        @JvmField
        val DISMISS_CALLBACK = PopupAction(1, 3)

        @JvmField
        val NOOP_OBJECT_C = PopupAction(1, 4)

        @JvmField
        val ATTACH_AND_DISMISS = PopupAction(1, 5)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // The argument must be a SemanticsPropertyReceiver; IsPopup is set to Unit, so the
            // property acts only as a marker.
            0 -> (p1 as SemanticsPropertyReceiver)[SemanticsProperties.IsPopup] = Unit
            1 -> {
                // frame callback, nothing to do
            }
            2 -> {
            }
            3 -> (p1 as SemanticsPropertyReceiver)[SemanticsProperties.IsDialog] = Unit
            4 -> {
            }
            else -> {
                // reposition only while the popup is attached to a window
                val popupState = p1 as PopupState
                if (popupState.isAttachedToWindow) {
                    popupState.updatePosition()
                }
            }
        }
    }
}
