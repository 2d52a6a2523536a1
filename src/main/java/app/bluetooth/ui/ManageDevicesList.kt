/*
 * Draws the screen as one LazyColumn: the device group from the state, closed by an add row; an
 * instruments group fed by InstrumentViewModel; then the More entries. Each row's connected
 * subtitle comes from matching the stored device's address against the addresses of the connected
 * devices. Taps go to the caller's callbacks, and a device in bootloader mode goes to
 * onBootloaderFound with its address instead of onDeviceClicked.
 */
package app.bluetooth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.constants.Dimens
import app.brewing.project.InstrumentEntity
import app.instruments.InstrumentViewModel
import app.ui.settings.SettingsRow
import bluetoothdevices.BluetoothDevicesViewModel
import cards.groupedItemModifier
import com.jalrezo.masterapp.R

/**
 * The list of "Manage my devices" (written from ManageDevicesContent's call): the stored devices (one
 * per device group, "connected" when connected), the cloud instruments (InstrumentViewModel, also the
 * batch form's list), "add a device" and the "More" entries.
 */
@Composable
fun ManageDevicesList(
    paddingValues: PaddingValues,
    state: State<ManageDevicesState>,
    onDeviceClicked: (DeviceClickEvent) -> Unit,
    viewModel: BluetoothDevicesViewModel,
    onInstrumentClicked: (InstrumentEntity) -> Unit,
    onAddDeviceClicked: () -> Unit,
    onMoreItemClicked: (MoreItem) -> Unit,
    onBootloaderFound: (String) -> Unit,
    instrumentViewModel: InstrumentViewModel = hiltViewModel(),
) {
    // Read once here because deviceName needs a Context and is called inside the item lambdas,
    // which are not composable.
    val context = LocalContext.current
    // A null device list counts as empty, leaving just the header and the add row.
    val devices = state.value.devices.orEmpty()
    // Connected devices without an address are dropped; a set makes each row's lookup cheap.
    val connected = state.value.connectedDevices.mapNotNull { it.address }.toSet()
    // Collected as Compose state, so a new instrument list recomposes this screen.
    val instruments by instrumentViewModel.instruments.collectAsState()
    val moreItems = state.value.moreItems
    LazyColumn(Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)), contentPadding = paddingValues) {
        item { Header(stringResource(R.string.your_devices_uppercase)) }
        // The group size is devices.size + 1 because the add row closes the same group; with two
        // devices the rows get indices 0 and 1 of 3.
        itemsIndexed(devices) { index, event ->
            val isConnected = event.device.address in connected
            SettingsRow(
                event.device.deviceType.deviceName(context),
                groupedItemModifier(index, devices.size + 1),
                subtitle = stringResource(if (isConnected) R.string.settings_connected else R.string.settings_disconnected),
                showChevron = true,
                onClick = {
                    if (event.device.isBootloader) onBootloaderFound(event.device.address) else onDeviceClicked(event)
                },
            )
        }
        // The add row takes index devices.size, the last slot of the group; with no devices it is
        // index 0 of 1.
        item {
            SettingsRow(stringResource(R.string.add_new_device), groupedItemModifier(devices.size, devices.size + 1), onClick = onAddDeviceClicked)
        }
        // With no instruments, both the header and its rows are left out.
        if (instruments.isNotEmpty()) {
            item { Header(stringResource(R.string.instruments)) }
            itemsIndexed(instruments) { index, instrument ->
                SettingsRow(
                    instrument.name,
                    groupedItemModifier(index, instruments.size),
                    subtitle = stringResource(instrument.type.nameStringId),
                    showChevron = true,
                    onClick = { onInstrumentClicked(instrument) },
                )
            }
        }
        item { Header(stringResource(R.string.more_uppercase)) }
        // Only entries that navigate show a chevron.
        itemsIndexed(moreItems) { index, item ->
            SettingsRow(
                stringResource(item.titleResId),
                groupedItemModifier(index, moreItems.size),
                icon = painterResource(item.iconResId),
                showChevron = item.isNavigation,
                onClick = { onMoreItemClicked(item) },
            )
        }
    }
}

@Composable
private fun Header(text: String) {
    Text(text, color = colorResource(R.color.fontBody), modifier = Modifier.padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding))
}
