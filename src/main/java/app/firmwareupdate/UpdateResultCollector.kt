/*
 * Turns update events into UI feedback and a completion callback; events not matched here are
 * ignored.
 */
package app.firmwareupdate

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class UpdateResultCollector(
    private val onFinished: (didUpdateSucceed: Boolean) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<UpdateEvent> {

    override suspend fun emit(value: UpdateEvent) {
        handleResult(value)
    }

    private suspend fun handleResult(result: UpdateEvent) {
        when (result) {
            DeviceDisconnected.INSTANCE ->
                onFinished(false)

            // showSnackbar suspends until the snackbar is dismissed, so onFinished(true) runs only
            // after the user has seen the message.
            NoFirmwareUpdateAvailable ->
                snackbarHostState.showSnackbar(context.getString(R.string.update_not_available))
                    .also { onFinished(true) }
        }
    }
}
