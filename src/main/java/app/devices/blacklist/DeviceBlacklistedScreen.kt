/*
 * Hosts the screen. It collects the view model state, looks up the device for the given address,
 * sends an UpdateDevice event carrying its blacklist check, and renders the content inside a
 * Scaffold.
 */
package app.devices.blacklist

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R

@Composable
fun showScreen(
    viewModel: DeviceBlacklistedViewModel = hiltViewModel(),
    deviceAddress: String,
    onContactSupportButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit
) {
    val state = viewModel.state.collectAsState()

    // Keyed on deviceAddress, so the lookup reruns, and any earlier run is cancelled, whenever the
    // address changes.
    LaunchedEffect(deviceAddress) {
        // If no device matches, no event is sent. The state keeps a null device and null info, so
        // the content shows the default image and message with the continue button.
        val device = viewModel.bluetoothDeviceManager.findDeviceByAddress(deviceAddress) ?: return@LaunchedEffect
        viewModel.sendEvent(UpdateDevice(device, device.checkBlacklist()))
    }

    Scaffold(
        containerColor = colorResource(R.color.backgroundScreen),
        content = { contentPadding ->
            DeviceBlacklistedContent(
                state = state, onContactSupportClicked = onContactSupportButtonClicked, onSecondaryButtonClicked = onSecondaryButtonClicked, contentPadding = contentPadding
            )
        }
    )
}
