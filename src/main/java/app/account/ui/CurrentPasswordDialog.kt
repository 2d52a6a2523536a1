/*
 * Shows an alert dialog holding an e-mail field and a password field whose text and visibility
 * flag live in remembered state here. CurrentPasswordFormContent edits that state, and Save reads
 * both strings at click time and passes them, e-mail first, to onConfirmButtonClicked. Cancel and
 * outside dismissal both go to onDismissRequest.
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
 * The change-e-mail dialog: the new address typed into nameField and the current password reach
 * onConfirmButtonClicked.
 */
@Composable
internal fun CurrentPasswordDialog(
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: (email: String, password: String) -> Unit
) {
    // Remembered so typed text survives recomposition; it starts empty and is handed to the
    // callback exactly as typed.
    val nameField = remember { mutableStateOf("") }
    val passwordField = remember { mutableStateOf("") }
    // Only decides whether the password text is shown; it never reaches the callback.
    val passwordVisible = remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onConfirmButtonClicked(nameField.value, passwordField.value) }) {
                // Callable here because TextButton's content lambda runs in a RowScope, which
                // SaveButtonContent requires.
                SaveButtonContent()
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(text = StringResources.string(resId = AppResources.string.general_cancel))
            }
        },
        title = {
            Text(text = StringResources.string(resId = AppResources.string.current_password_hint))
        },
        text = {
            CurrentPasswordFormContent(
                nameField = nameField,
                passwordField = passwordField,
                passwordVisible = passwordVisible
            )
        },
        containerColor = ComposeTextUtils.getThemeColor(
            AppResources.color.backgroundScreen
        )
    )
}
