/*
 * Tells the user their device name, inserted into a fixed sentence. There is no title and no
 * dismiss button; OK, outside taps and back all call onDismissRequest. The caller removes the
 * dialog by no longer composing it.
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
fun DeviceNameDialog(
    deviceName: String,
    onDismissRequest: () -> Unit
) {
    // Any deviceName string, empty included, is interpolated as is.
    AlertDialog(
        title = null,
        text = {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = "Your device name is $deviceName. You can change the name in Settings.",
                color = ComposeTextUtils.getThemeColor(R.color.menuItems),
                textAlign = TextAlign.Start,
                fontSize = 16.sp
            )
        },
        dismissButton = null,
        confirmButton = {
            Button({ onDismissRequest() }) { Text("OK", color = Color.White) }
        },
        onDismissRequest = onDismissRequest,
        containerColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen),
    )
}
