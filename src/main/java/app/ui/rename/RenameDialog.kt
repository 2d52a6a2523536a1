/*
 * Shows an alert for entering a new name, with a bold title, a text field without an indicator
 * line and two small ghost buttons.
 */
package app.ui.rename

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.widgets.AppText
import app.ui.widgets.GhostSmallButton
import com.jalrezo.masterapp.R
import typography.TextColor
import typography.TextStyleDefaults
import typography.TextWeight

/**
 * The change-name alert (a device's or a batch's name): bold title (BoldTitleText), the name field
 * with the device-name placeholder (ProjectNameField, DeviceNamePlaceholderText), "change name"
 * (RenameDialogLambda) and cancel (CancelButtonLambda) buttons.
 */
@Composable
fun RenameDialog(onDismiss: () -> Unit, name: String, onNameChange: (String) -> Unit, onRename: () -> Unit) {
    // The field shows name and reports each edit through onNameChange, so the caller keeps the
    // text. Confirm calls onRename and leaves closing to the caller, while cancel and outside taps
    // share onDismiss. No container color is passed, so the dialog keeps the Material default
    // background. The title and the confirm button use the same change-name string.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { AppText(stringResource(R.string.easydens_interaction_change_name), style = TextStyleDefaults(TextWeight.bold)) },
        text = {
            // Focused and unfocused containers use the same background; no indicator line is drawn.
            val container = colorResource(R.color.backgroundProjectListScreen)
            TextField(
                name, onNameChange, Modifier.fillMaxWidth(), singleLine = true,
                textStyle = TextStyleDefaults(color = TextColor.primary).toTextStyle(),
                placeholder = { AppText(stringResource(R.string.device_name), style = TextStyleDefaults(color = TextColor.placeholder)) },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = container, unfocusedContainerColor = container,
                    focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        },
        confirmButton = { GhostSmallButton(stringResource(R.string.easydens_interaction_change_name), onClick = onRename) },
        dismissButton = { GhostSmallButton(stringResource(R.string.general_cancel), onClick = onDismiss) },
    )
}
