/*
 * Shows an error dialog with a title, a message and one close button on the custom card background
 * colour. Tapping the button and dismissing the dialog both call the same callback, so the caller
 * removes the dialog by no longer composing it.
 */
package app.ui.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import theme.getThemeColor

@Composable
fun CloseButton(onCloseButtonClicked: () -> Unit) {
    AlertDialog(
        onDismissRequest = onCloseButtonClicked,
        confirmButton = { GhostSmallButton(title = stringResource(R.string.general_close), onClick = onCloseButtonClicked) },
        title = { CloseDialogTitle() },
        text = { CloseDialogText() },
        containerColor = getThemeColor(R.color.backgroundCustomCardView),
    )
}

@Composable
private fun CloseDialogTitle() = Text(stringResource(R.string.error))

@Composable
private fun CloseDialogText() = Text(stringResource(R.string.error_message))
