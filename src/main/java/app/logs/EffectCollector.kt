/*
 * Passes each ExportState from the effects flow to an ExportResultCollector built with the given
 * context and snackbar host.
 */
package app.logs

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow

class EffectCollector(
    private val effects: Flow<ExportState>,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() = effects.collect(ExportResultCollector(context, snackbarHostState))
}
