package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The app's alert: a title, a message and its buttons; a tap outside calls [onDismiss]. */
@Composable
fun AppAlertDialog(title: String, message: String, onDismiss: () -> Unit, buttons: @Composable () -> Unit) =
    AlertDialog(onDismissRequest = onDismiss, confirmButton = buttons, title = { Text(title) }, text = { Text(message) })
