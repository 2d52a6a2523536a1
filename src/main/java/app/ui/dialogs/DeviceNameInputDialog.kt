/*
 * Shows an alert with a single-line text field for a device's new name, plus save and cancel
 * buttons.
 */
package app.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The connected-device page's rename alert: the name [input], saved by confirm. */
@Composable
fun DeviceNameDialog(
    onDismissRequest: () -> Unit,
    input: String,
    onInputChange: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    // The field shows input and reports each edit through onInputChange, so the caller holds the
    // text. Save only calls onConfirm and leaves closing to the caller, while cancel and outside
    // taps share onDismissRequest. The deviceName tag lets UI tests find the field.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.easydens_interaction_change_name)) },
        text = { OutlinedTextField(input, onInputChange, Modifier.testTag("deviceName"), singleLine = true) },
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.save)) } },
        dismissButton = { TextButton(onDismissRequest) { Text(stringResource(R.string.general_cancel)) } },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}
