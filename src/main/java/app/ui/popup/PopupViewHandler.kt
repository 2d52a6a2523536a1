/*
 * Forwards layout events to a PopupState by kind: kind 0 passes the parent's layout coordinates,
 * kind 1 stores the measured content size and recomputes position, and other kinds run a task on
 * the popup view's thread.
 */
package app.ui.popup

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

class PopupViewHandler(
    val popup: PopupState,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Throws if the coordinates have no parent layout.
                val coords = (p1 as LayoutCoordinates).parentLayoutCoordinates!!
                popup.updateParentCoordinates(coords)
            }
            1 -> {
                val size = p1 as IntSize
                // Size is stored first so updatePosition works from the new size.
                popup.popupContentSize = size
                popup.updatePosition()
            }
            else -> {
                // runs the task on the view's thread, posting it when called from elsewhere
                val task = p1 as () -> Unit
                val view: View = popup
                val handler: Handler? = view.handler
                if (handler?.looper == Looper.myLooper()) {
                    task()
                } else {
                    view.handler?.post(Runnable { task() })
                }
            }
        }
    }
}
