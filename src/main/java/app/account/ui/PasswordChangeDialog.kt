/*
 * Shows an alert dialog with two password fields, current then new, whose text and per-field
 * visibility flags are remembered here. PasswordChangeFormContent edits that state, and Save
 * passes the current and the new password, in that order, to onConfirmButtonClicked. Cancel and
 * outside dismissal both call onDismissRequest.
 */
package app.account.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.settings2.ComposeTextUtils
import alreno.StringResources
import com.jalrezo.masterapp.R as AppResources

/**
 * The change-password dialog: the current and the new password reach onConfirmButtonClicked.
 */
@Composable
internal fun PasswordChangeDialog(
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: (currentPassword: String, newPassword: String) -> Unit
) {
    // Each text starts empty and is read only when Save is clicked.
    val currentPasswordField = remember { mutableStateOf("") }
    val newPasswordField = remember { mutableStateOf("") }
    // Each field has its own visibility flag, so revealing one password leaves the other hidden.
    val currentPasswordVisible = remember { mutableStateOf(false) }
    // Controls the new-password field; it is passed as newPasswordVisible.
    val confirmPasswordVisible = remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onConfirmButtonClicked(currentPasswordField.value, newPasswordField.value) }) {
                SaveButtonContent()
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = StringResources.string(resId = AppResources.string.general_cancel))
            }
        },
        title = {
            Text(text = StringResources.string(resId = AppResources.string.new_password_hint))
        },
        text = {
            PasswordChangeFormContent(
                currentPasswordField = currentPasswordField,
                currentPasswordVisible = currentPasswordVisible,
                newPasswordField = newPasswordField,
                newPasswordVisible = confirmPasswordVisible
            )
        },
        containerColor = ComposeTextUtils.getThemeColor(
            AppResources.color.backgroundScreen
        )
    )
}
