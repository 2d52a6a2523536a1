/*
 * Shows the scanned devices as radio rows with Back and Connect buttons. The current pick is local
 * state that resets whenever the device list changes, starting from the preselected device or else
 * the first one. Connect passes a one-element list, so the caller's list-taking callback only ever
 * receives a single device from this form.
 */
package scanning

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bluetooth.connect.ScannedDevice
import com.jalrezo.masterapp.R

/** One advertising device the multiple-devices form offers. */
data class AddInstrument(val device: ScannedDevice) {
    /**
     * Falls back to the device type's name when the advertised device has no name.
     */
    val name: String get() = device.bleScanResults.device.name ?: device.deviceType.name
    /**
     * The address also keys the list rows, and row keys must be unique, so one list cannot hold
     * two entries with the same address.
     */
    val address: String get() = device.bleScanResults.device.address
}

/**
 * The multiple-devices form: every device the last scan found, one to pick ([selected] first, if
 * given); Back calls [backTapped], Connect hands the picked device to [continueTapped].
 */
@Composable
fun Nform(
    selected: AddInstrument?,
    instruments: List<AddInstrument>,
    backTapped: () -> Unit,
    continueTapped: (List<AddInstrument>) -> Unit,
) {
    // Keyed on instruments: a new list drops the pick and starts again from selected or the first
    // entry; an empty list with no selected device leaves nothing picked.
    var picked by remember(instruments) { mutableStateOf(selected ?: instruments.firstOrNull()) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.select_devices), style = MaterialTheme.typography.titleLarge)
        // A weight without fill lets the list shrink to its content while keeping the buttons
        // below it on screen.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(instruments, key = { it.address }) { instrument ->
                Row(
                    Modifier.fillMaxWidth().clickable { picked = instrument }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row and its radio button set the same state; AddInstrument is a data
                    // class, so the pick is matched by equal device, not by identity.
                    RadioButton(selected = picked == instrument, onClick = { picked = instrument })
                    Column {
                        Text(instrument.name, style = MaterialTheme.typography.bodyLarge)
                        Text(instrument.address, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = backTapped) { Text(stringResource(R.string.back)) }
            // Disabled while nothing is picked, and the let guards that same case.
            Button(onClick = { picked?.let { continueTapped(listOf(it)) } }, enabled = picked != null) {
                Text(stringResource(R.string.initial_home_screen_connect))
            }
        }
    }
}
