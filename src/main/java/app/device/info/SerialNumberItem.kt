/*
 * Renders the device serial number row, falling back to "N/A" when getSerialNumber returns null,
 * followed by a spacer.
 */
package app.device.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.InfoRow
import listitems.listItemModifier
import app.spacers.EmptySpace
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

@Suppress("ktlint:standard:function-naming")
@Composable
fun SerialNumberItem(device: BaseBluetoothDevice) {
    // Position 0 of 5 marks it as the first of the five device rows, added before the board
    // serial.
    InfoRow(
        title = stringResource(R.string.easydens_interaction_serial_nr),
        value = device.getSerialNumber() ?: "N/A",
        modifier = listItemModifier(0, 5, Modifier),
    )
    EmptySpace()
}
