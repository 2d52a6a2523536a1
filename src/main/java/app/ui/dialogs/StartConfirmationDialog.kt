/*
 * Asks the user to confirm a start with a caller-supplied message. Cancel, outside taps and back
 * call onDismissRequest; only Start calls onStartClicked. The caller hides the dialog by no longer
 * composing it.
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
fun StartConfirmationDialog(
    message: String?,
    onDismissRequest: () -> Unit,
    onStartClicked: () -> Unit
) {
    // A null message is shown as empty text through orEmpty, so the title and buttons still
    // appear.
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
                text = message.orEmpty(),
                color = ComposeTextUtils.getThemeColor(R.color.menuItems),
                textAlign = TextAlign.Start,
                fontSize = 16.sp
            )
        },
        dismissButton = {
            Button({ onDismissRequest() }) { Text("Cancel", color = Color.White) }
        },
        confirmButton = {
            Button({ onStartClicked() }) { Text("Start", color = Color.White) }
        },
        onDismissRequest = onDismissRequest,
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen),
    )
}
