/*
 * A suspend function object that feeds every device-settings event from the flow to an
 * UpdateEventCollector until the flow ends or the coroutine is cancelled.
 */
package app.connecteddevice

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UpdateCollectLambda(
    private val flow: Flow<DeviceSettingsEvent>,
    private val onMessage: (String) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(UpdateEventCollector(onMessage, snackbarHostState, context, onDone))
    }
}
