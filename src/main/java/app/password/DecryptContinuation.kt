/*
 * Suspends while collecting each effect of the flow into a SnackbarCollector, until the flow
 * completes or the calling coroutine is cancelled.
 */
package app.password

import app.collectors.SnackbarCollector
import app.state2.Effect
import kotlinx.coroutines.flow.Flow
import androidx.compose.material3.SnackbarHostState

suspend fun DecryptContinuation(currentEffect: Flow<Effect>, onDeleteSuccess: () -> Unit, snackbarHostState: SnackbarHostState) {
   currentEffect.collect( SnackbarCollector( 1, onDeleteSuccess,snackbarHostState ) )
}
