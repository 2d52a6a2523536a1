/*
 * Shows an error message with Exit and Retry choices. Exit, outside taps and back call
 * onDismissRequest, and only Retry calls onRetryClicked. The caller decides whether the dialog
 * stays shown after a retry.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils

@Composable
fun ErrorDialog(
    message: String,
    onDismissRequest: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Dismissing by tapping outside counts as Exit, not Retry.
    AlertDialog(
        title = {
            Text(
                modifier = Modifier.padding(8.dp),
                text = "Error",
                color = ComposeTextUtils.getThemeColor(R.color.bubblesText),
                textAlign = TextAlign.Start
            )
        },
        text = {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = message,
                color = ComposeTextUtils.getThemeColor(R.color.menuItems),
                textAlign = TextAlign.Start,
                fontSize = 16.sp
        ) },
        dismissButton = {
            Button({ onDismissRequest() }) { Text("Exit", color = Color.White) }
        },
        confirmButton = {
            Button({ onRetryClicked() }) { Text("Retry", color = Color.White) }
        },
        onDismissRequest = onDismissRequest,
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen)
    )
}
