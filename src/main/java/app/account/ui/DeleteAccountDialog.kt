/*
 * Provides two account composables that only report user choices through callbacks.
 * ProfileMoreOptions shows an overflow menu, closes it and then calls onDeleteAccount.
 * DeleteAccountDialog collects an optional password and hands it to onDelete. Each keeps its own
 * remembered UI state (menu open, typed password), and that state is lost when it leaves the
 * composition.
 */
package app.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.jalrezo.masterapp.R

/**
 * The profile's more-options button (MoreOptionsIcon) with its one entry, deleting the account.
 */
@Composable
internal fun ProfileMoreOptions(modifier: Modifier, onDeleteAccount: () -> Unit) {
    // Starts closed on every fresh entry into the composition.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        // The icon only opens the menu; it closes on dismiss or after the item is chosen.
        IconButton(onClick = { expanded = true }) {
            Icon(painterResource(R.drawable.ic_baseline_more_vert), stringResource(R.string.more_options_button_title), tint = colorResource(R.color.fontBody))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu is closed before the callback runs, so it is not left open behind whatever
            // the callback shows.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete_account_alert_title)) },
                onClick = { expanded = false; onDeleteAccount() },
            )
        }
    }
}

/**
 * The delete-account alert (DeleteAccountDialogTitle, DeleteButtonContent, FieldActionHandler): an
 * e-mail account types its current password, which reaches [onDelete] (null when empty); other
 * accounts confirm and re-authenticate through their provider.
 */
@Composable
internal fun DeleteAccountDialog(isEmailAccount: Boolean, onDismiss: () -> Unit, onDelete: (password: String?) -> Unit) {
    // The typed password lives only while this dialog is composed, so reopening the dialog starts
    // with an empty field.
    var password by remember { mutableStateOf("") }
    // The confirm button passes password.takeIf { isEmailAccount && it.isNotEmpty() }. For
    // example, an e-mail account with "abc" typed gives "abc", and an empty field gives null. A
    // non-e-mail account always gives null, since it has no field to type into. The dialog does
    // not close itself; the caller must stop showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDelete(password.takeIf { isEmailAccount && it.isNotEmpty() }) }) {
                Text(stringResource(R.string.general_delete), color = colorResource(R.color.attention150))
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.general_cancel)) } },
        title = { Text(stringResource(R.string.delete_account_alert_title), color = colorResource(R.color.attention150)) },
        text = if (isEmailAccount) {
            {
                // Shown only for e-mail accounts; otherwise the text slot is null and the alert
                // has no body. The input is masked and kept to one line.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text(stringResource(R.string.current_password_hint)) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
            }
        } else null,
        containerColor = colorResource(R.color.backgroundScreen),
    )
}
