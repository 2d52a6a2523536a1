/*
 * Runs one pointer gesture inside a PointerScope. A reset job on pressScope starts first, and the
 * press, cancel and release steps are each launched with launchAfterReset on that job. Down and up
 * events are consumed, and onTap gets the up position only when an up arrives.
 */
package app.crashlytics

import geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import pointer.EventPass
import pointer.PointerScope

// Handles one gesture: resets the press scope, then follows the press from down to up or cancellation.
class CollectLaunchSuspendLambda(
    private val scope: CoroutineScope,
    private val onPress: suspend (PressScope, Point) -> Unit,
    private val onTap: (Point) -> Unit,
    private val pressScope: PressScope
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerScope) {
        // UNDISPATCHED starts the reset on the current thread before awaitDown suspends.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED, block = CollectSuspendLambda(pressScope))

        val down = pointerScope.awaitDown()
        down.consume()
        if (onPress !== NoPressHandler) {
            scope.launchAfterReset(resetJob, PressLambda(onPress, pressScope, down))
        }

        val up = pointerScope.awaitUpOrCancellation(EventPass.Main)
        if (up == null) {
            scope.launchAfterReset(resetJob, CancelLambda(pressScope))
        } else {
            up.consume()
            scope.launchAfterReset(resetJob, ReleaseLambda(pressScope))
            onTap.invoke(Point(up.position))
        }
    }
}
