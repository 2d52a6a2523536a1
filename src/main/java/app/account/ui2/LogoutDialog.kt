/*
 * Shows a modal alert with two choices for this device's data, drawn on the custom card background
 * color.
 */
package app.account.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The different-user alert: keep this phone's data and log out, or discard it and proceed. */
@Composable
fun showLogoutDialog(
    onDismissRequest: () -> Unit,
    onKeepDataLogoutClicked: () -> Unit,
    onDiscardDataProceedClicked: () -> Unit,
) {
    // Tapping outside or pressing back calls onDismissRequest rather than either button callback,
    // so the caller must handle that case separately. The keep-data option is the confirm button.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onKeepDataLogoutClicked) { Text(stringResource(R.string.keep_data_and_logout)) } },
        dismissButton = { TextButton(onDiscardDataProceedClicked) { Text(stringResource(R.string.discard_data_and_proceed)) } },
        title = { Text(stringResource(R.string.account_title)) },
        text = { Text(stringResource(R.string.different_user_alert_msg)) },
        containerColor = colorResource(R.color.backgroundCustomCardView),
    )
}
