/*
 * Shows a log-out confirmation that only reports taps: confirm calls onConfirm, while cancel and
 * outside dismissal call onDismiss. The caller must hide the dialog itself.
 */
package app.account.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * The profile's log-out confirmation (LogoutDialogHolder's parts: the warning, formatted with the
 * plural project word, and the log-out button), with a cancel button.
 */
@Composable
internal fun LogoutAlertDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // There is no title slot, so the formatted message is the dialog's only text.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.logout_button_title)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.general_cancel)) } },
        text = { Text(stringResource(R.string.logout_alert_message, stringResource(R.string.project_plural))) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}
