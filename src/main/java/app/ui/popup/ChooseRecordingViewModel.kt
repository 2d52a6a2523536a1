/*
 * Watches a popup's anchor view once per frame while the given scope stays active, and calls
 * popup.onScreenLocationChanged whenever the anchor's screen position differs from the one held in
 * popup.locationOnScreen.
 */
package app.ui.popup

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ChooseRecordingViewModel(val popup: PopupState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // polls once per frame whether the popup's anchor moved on screen
        while (scope.isActive) {
            if (coroutineContext[InfiniteAnimationPolicy] != null) {
                throw ClassCastException()
            }
            withFrameNanos(PopupAction.NOOP_OBJECT_A)

            // getLocationOnScreen below writes into this same array, so the old x and y must be
            // copied into locals before that call or the comparison would always find them equal.
            val before = popup.locationOnScreen
            val x = before[0]
            val y = before[1]

            popup.anchorView.getLocationOnScreen(before)
            val x2 = before[0]
            val y2 = before[1]

            if (x != x2 || y != y2) {
                popup.onScreenLocationChanged()
            }
        }
    }
}
