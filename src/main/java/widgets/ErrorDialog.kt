/*
 * Wraps Material3's AlertDialog with a plain-text title and message.
 */
package widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** An alert with a title, a message and the caller's confirm button (the instrument measurements page's load error). */
@Composable
fun ErrorDialog(title: String, message: String, onDismiss: () -> Unit, confirmButton: @Composable () -> Unit) {
    // Tapping outside or pressing back calls onDismiss. No dismiss button is added, so the
    // caller's confirmButton must close the dialog itself.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = confirmButton, title = { Text(title) }, text = { Text(message) })
}
