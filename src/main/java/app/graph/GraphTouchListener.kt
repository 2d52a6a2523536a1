/*
 * Decides whether a touch on the chart becomes a vertical drag or stays with horizontal scrolling.
 * Each move is compared with the previous event, and once a drag starts the listener reports the
 * per-event vertical change through offsetState and sets draggingState, which the Compose side
 * observes. scrollState.tertiary is false during a drag and true otherwise, and parent
 * interception is toggled to match. lastX, lastY and dragging hold the gesture state; down, up and
 * cancel reset it.
 */
package app.graph

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import app.chart.ChartSurfaceView
import app.scroll.ScrollStateHolder
import kotlin.math.abs

class GraphTouchListener(
    private val scrollState: ScrollStateHolder,
    private val parent: ChartSurfaceView,
    private val draggingState: MutableState<Boolean>,
    private val offsetState: MutableState<Float>
) : View.OnTouchListener {


    /**
     * Position of the previous event, so each move's dx and dy are per-event changes, not
     * distances from the press point.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                lastX = x
                lastY = y
                dragging = false
                scrollState.tertiary.value = true
                parent.setDisallowInterceptTouchEvent(true)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val x = event.x
                val dy = y - lastY
                val dx = x - lastX
                val absDy = abs(dy)
                val absDx = abs(dx)

                lastX = x
                lastY = y

                // A mostly vertical move starts a chart drag; a mostly horizontal one hands the gesture back
                if (!dragging) {
                    // Starting needs vertical change over 1.5 times horizontal and over 2: dy 6,
                    // dx 3 starts a drag (6 > 4.5), dy 6, dx 5 does not (6 < 7.5).
                    if (absDy > absDx * 1.5f) {
                        if (absDy > 2f) {
                            dragging = true
                            parent.setDisallowInterceptTouchEvent(false)
                            scrollState.tertiary.value = false
                            draggingState.value = true
                            offsetState.value = dy
                            return true
                        }
                    }
                    return false
                } else {
                    // Ending needs horizontal change over twice vertical: dx 10, dy 4 ends it (10
                    // > 8). Vertical steps of 2 or less keep the drag but leave the offset
                    // unchanged.
                    if (absDx > absDy * 2f) {
                        dragging = false
                        parent.setDisallowInterceptTouchEvent(true)
                        scrollState.tertiary.value = true
                        draggingState.value = false
                        return false
                    }
                    if (absDy > 2f) {
                        offsetState.value = dy
                    }
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clears the drag and zeroes the offset so nothing from this gesture carries into
                // the next.
                dragging = false
                scrollState.tertiary.value = true
                draggingState.value = false
                offsetState.value = 0f
                return false
            }

            else -> {
                return false
            }
        }
    }
}
