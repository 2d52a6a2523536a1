/*
 * Shows an untitled alert telling the user the zero adjustment succeeded, with a single close
 * button.
 */
package app.ui.diagnosis

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * The zero adjustment succeeded (the text of app/ui/dialogs/AdjustmentSuccessText, a Composer-passing
 * text rewritten here); close confirms it.
 */
@Composable
fun SuccessDialog(onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // Close calls onConfirm while outside taps call onDismissRequest; the message has the device
    // word formatted into it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.general_close)) } },
        text = { Text(stringResource(R.string.adjustment_alert_successful_message, stringResource(R.string.device))) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}
