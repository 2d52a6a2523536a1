/*
 * Shows the add-device sheet's two scan choices and a cancel button, and reports the pick to the
 * caller as a BottomSheetResult object. Each choice is a full-width tappable text line. Picks go
 * to onConfirm and cancel goes to onDismiss.
 */
package sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** What the add-device sheet's user chose; AddDeviceFragment routes each to its screen. */
sealed class BottomSheetResult {
    /**
     * Data objects, so each result is a single instance that callers can match with when.
     */
    data object ScanOneDevice : BottomSheetResult()
    data object ScanMultipleDevices : BottomSheetResult()
    data object AddMicrophone : BottomSheetResult()
}

/**
 * The add-device sheet: scan for one device or for several; Cancel dismisses it.
 * The microphone choice is not offered: the tree has no phone-microphone setup screen for it to open.
 */
@Composable
fun AddDevicesBottomSheet(onDismiss: () -> Unit, onConfirm: (BottomSheetResult?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.add_new_device), style = MaterialTheme.typography.titleLarge)
        // This sheet only ever passes non-null results to onConfirm, though its parameter type
        // allows null.
        Choice(stringResource(R.string.add_device_scan_one)) { onConfirm(BottomSheetResult.ScanOneDevice) }
        Choice(stringResource(R.string.add_device_scan_multiple)) { onConfirm(BottomSheetResult.ScanMultipleDevices) }
        // Cancel calls onDismiss rather than onConfirm(null), so callers see the two outcomes on
        // separate callbacks.
        TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
    }
}

@Composable
private fun Choice(text: String, onClick: () -> Unit) {
    // clickable is applied before the vertical padding, so the 12 dp above and below the text is
    // tappable too.
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
}
