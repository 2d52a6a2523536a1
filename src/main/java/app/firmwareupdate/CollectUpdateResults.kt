/*
 * Collects every UpdateEvent from the given flow through a new UpdateResultCollector, so
 * collectResults suspends until the flow completes or its coroutine is cancelled.
 */
package app.firmwareupdate

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

class CollectUpdateResults(
    private val flow: Flow<UpdateEvent>,
    private val onResult: ((Boolean) -> Unit),
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    suspend fun collectResults() = flow.collect(
        UpdateResultCollector(
            onResult,
            snackbarHostState,
            context
        )
    )
}
