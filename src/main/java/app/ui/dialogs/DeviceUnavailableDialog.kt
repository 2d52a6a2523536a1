/*
 * Shows an untitled alert whose only text is the device name, with a close button.
 */
package app.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** [deviceName] cannot be reached; close dismisses. */
@Composable
fun DeviceUnavailableDialog(deviceName: String, onDismissRequest: () -> Unit) {
    // Close and outside taps both call onDismissRequest, so the caller decides when to hide it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onDismissRequest) { Text(stringResource(R.string.general_close)) } },
        text = { Text(deviceName) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}
