/*
 * Shows a fixed confirmation prompt before signing in again. Cancel, tapping outside and back all
 * call onDismissRequest; only Sign In calls onConfirmClicked. The dialog does not hide itself, so
 * the caller must stop composing it in both callbacks. All colors come from theme resources
 * through ComposeTextUtils.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils

@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmClicked: () -> Unit
) {
    // Passing onDismissRequest here as well makes an outside tap or back press behave like Cancel.
    AlertDialog(
        title = {
            Text(
                modifier = Modifier.padding(8.dp),
                text = "Confirmation",
                color = ComposeTextUtils.getThemeColor(R.color.bubblesText),
                textAlign = TextAlign.Start
            )
        },
        text = {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = "If you have untyped streams, remember to save them before requesting new Universe!\n" +
                        "When pressing 'Sign In' you will be asked to sign in when using Universe again.",
                color = ComposeTextUtils.getThemeColor(R.color.menuItems),
                textAlign = TextAlign.Start,
                fontSize = 16.sp
            )
        },
        dismissButton = {
            Button({ onDismissRequest() }) {
                // Button labels here use the theme text color, while the other dialogs use white.
                Text(
                    modifier = Modifier.padding(7.dp),
                    text = "Cancel",
                    color = ComposeTextUtils.getThemeColor(R.color.bubblesText))
            }
        },
        confirmButton = {
            Button({ onConfirmClicked() }) {
                // The only path that reaches onConfirmClicked.
                Text(
                    modifier = Modifier.padding(7.dp),
                    text = "Sign In",
                    color = ComposeTextUtils.getThemeColor(R.color.bubblesText))
            }
        },
        onDismissRequest = onDismissRequest,
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen)
    )
}
