/*
 * Turns each device-settings event into a UI reaction. A required firmware update passes the
 * device address to onMessage, two events show localized snackbars, and ConnectionEffect calls
 * onDone.
 */
package app.connecteddevice

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class UpdateEventCollector(
    private val onMessage: (String) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onDone: () -> Unit,
) : FlowCollector<DeviceSettingsEvent> {
    override suspend fun emit(value: DeviceSettingsEvent) {
        when (value) {
            is FirmwareUpdateRequired -> onMessage(value.deviceAddress)
            // showSnackbar suspends until the snackbar is dismissed, so the next event from the
            // flow is handled only after that.
            SettingsFlowAdapter -> snackbarHostState.showSnackbar(
                context.getString(R.string.update_not_available)
            )

            ReadSettingsContinuation -> snackbarHostState.showSnackbar(
                context.getString(
                    R.string.update_successful_alert_msg,
                    context.getString(R.string.device)
                )
            )

            ConnectionEffect -> onDone()
        }
    }
}
