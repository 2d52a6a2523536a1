/*
 * Draws the debug settings screen from the view model's state. It collects that state once and
 * passes the State holder down to the five setting rows, which read it lazily. Navigation to
 * subscription and logs, and closing, are handed back to the caller through callbacks. The only
 * thing the screen does on its own is the crash button.
 */
package app.settings.sync

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * The debug settings as a plain composable: a close bar, the setting rows of
 * [SettingsItemContent] (premium override, detailed measurement, SmartBace, Firebase and cloud
 * environments), the subscription and logs rows and the crash button.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onClose: () -> Unit,
    onSubscriptionItemClicked: () -> Unit,
    onLogsItemClicked: () -> Unit
) {
    // Collecting here makes the view model state observable by Compose. Passing the holder, not
    // its value, keeps the reads inside each row.
    val state = viewModel.state.collectAsState()

    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) makes the title fill the spare width, which pushes the close button
                // to the end of the bar.
                Text(stringResource(R.string.debug_menu_settings), Modifier.weight(1f))
                TextButton(onClick = onClose) { Text(stringResource(R.string.support_close)) }
            }
        },
        containerColor = colorResource(R.color.backgroundScreen),
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Indices 0 to 4 map to the five rows in SettingsItemContent. The returned lambda is
            // invoked with this item scope as its receiver.
            items(5) { index -> SettingsItemContent(viewModel, state, index)(this) }
            item { Text(stringResource(R.string.debug_menu_subscription), Modifier.fillMaxWidth().clickable(onClick = onSubscriptionItemClicked).padding(16.dp)) }
            item { Text(stringResource(R.string.debug_menu_logs), Modifier.fillMaxWidth().clickable(onClick = onLogsItemClicked).padding(16.dp)) }
            // The exception is thrown from the click handler on the main thread and is not caught
            // here, so pressing the button ends the app.
            item { Button(onClick = { throw RuntimeException("Crash App") }, Modifier.fillMaxWidth().padding(16.dp), content = CrashButtonContent) }
        }
    }
}
