/*
 * Renders one info row with the device's software revision, or "N/A" when it is null, followed by
 * a spacer.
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
fun SoftwareRevisionItem(device: BaseBluetoothDevice) {
    // Position 3 of 5 matches its fourth place, after the firmware row and before the model row.
    InfoRow(
        title = stringResource(R.string.easydens_interaction_software_rev),
        value = device.softwareRevision ?: "N/A",
        modifier = listItemModifier(3, 5, Modifier),
    )
    EmptySpace()
}
