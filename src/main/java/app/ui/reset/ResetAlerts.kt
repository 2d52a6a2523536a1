/*
 * Defines three factory-reset alerts for the connected-device page: a confirmation before the
 * reset, a success notice, and a failure notice that names the device.
 */
package app.ui.reset

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

// The factory-reset alerts of the connected-device page, plain composables of app/alerts'
// Composer-passing ResetAlertKt, ResetSuccessAlertKt and ResetFailedAlertKt (same texts and buttons).

/** Asks to reset the device: reset, or cancel. */
@Composable
fun ResetAlert(onResetClicked: () -> Unit, onDismissRequest: () -> Unit) {
    // Reset only calls onResetClicked and does not close the alert itself; cancel and outside taps
    // both call onDismissRequest. The message gets the device word formatted into it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onResetClicked) { Text(stringResource(R.string.easydens_interaction_reset_alert_btn)) } },
        dismissButton = { TextButton(onDismissRequest) { Text(stringResource(R.string.general_cancel)) } },
        title = { Text(stringResource(R.string.easydens_interaction_reset_alert_title)) },
        text = { Text(stringResource(R.string.easydens_interaction_reset_alert_message, stringResource(R.string.device))) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}

/** The reset is done. */
@Composable
fun ResetSuccessAlert(onDismissRequest: () -> Unit) {
    // Title only, with no body text; the close button and outside taps both call onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onDismissRequest) { Text(stringResource(R.string.general_close)) } },
        title = { Text(stringResource(R.string.easydens_interaction_reset_success_alert_title)) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}

/** The reset of [deviceName] failed. */
@Composable
fun ResetFailedAlert(deviceName: String, onDismissRequest: () -> Unit) {
    // The device name is formatted into the failure message, so an empty name still shows the rest
    // of the text.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onDismissRequest) { Text(stringResource(R.string.general_close)) } },
        title = { Text(stringResource(R.string.easydens_interaction_reset_failed_alert_title)) },
        text = { Text(stringResource(R.string.easydens_interaction_reset_failed_alert_message, deviceName)) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}
