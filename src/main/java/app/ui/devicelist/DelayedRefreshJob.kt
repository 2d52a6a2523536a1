/*
 * Scrolls a LazyListState to the item at index millisDelay and does nothing when that value is
 * zero.
 */
package app.ui.devicelist

import androidx.compose.foundation.lazy.LazyListState

internal class DelayedRefreshJob(
    private val millisDelay: Int,
    private val _scope: LazyListState,
) {
    suspend fun run() {
        if (millisDelay != 0) {
            _scope.scrollToItem(millisDelay)
        }
    }
}
