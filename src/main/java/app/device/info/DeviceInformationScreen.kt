/*
 * Renders one device's details from a view model's state, and feeds that view model the device
 * found by address. Its error effects are collected into a snackbar on the screen's own host
 * state. What the body shows depends only on state.device: null shows loading, and a device shows
 * five keyed info rows. Both effects restart only when their keys change, that is, a new address
 * or a new effect flow.
 */
package app.device.info

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.InfoRow
import app.spacers.EmptySpace
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlinx.coroutines.flow.Flow
import listitems.listItemModifier

/**
 * The device information page of one device, the plain form of the Composer-passing
 * ScreenLambdas kind 0, AnimatedContentLambda kind 0, DispatchLambda kind 0 and DeviceModelItem:
 * looks the connected device up by its address (an unknown one sends [Failed], shown as a
 * snackbar), shows a loading indicator until it is known, then its serial number, board serial
 * number, firmware and software revision and model.
 */
@Composable
fun DeviceInformationScreen(viewModel: DeviceListAdapter?, contentWindowInsets: WindowInsets, deviceAddress: String) {
    // A view model passed in always wins. Only when it is null does Hilt supply one from the
    // nearest ViewModelStoreOwner.
    val screenViewModel = viewModel ?: hiltViewModel<DeviceListAdapter>()
    val state by screenViewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on deviceAddress, so a new address cancels the running lookup and starts another.
    // Recomposing with the same address does not repeat the lookup.
    LaunchedEffect(deviceAddress) {
        val device = screenViewModel.deviceManager.findDeviceByAddress(deviceAddress)
        // Each lookup sends exactly one message: a Failed effect when the result is null,
        // otherwise an UpdateDevice event carrying the device.
        if (device == null) screenViewModel.sendEffect(Failed(Throwable("Device not found"))) else screenViewModel.sendEvent(UpdateDevice(device))
    }
    // The cast is unchecked because of type erasure, so it relies on every value on the effect
    // flow being a Failed.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(screenViewModel.effect) { collectErrorMessages(context, screenViewModel.effect as Flow<Failed>, snackbarHostState) }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen),
        contentWindowInsets = contentWindowInsets,
    ) { padding ->
        AnimatedContent(state.device, label = "deviceInformation") { device ->
            if (device == null) {
                // Shown whenever state.device is null, which includes the time before the first
                // lookup finishes.
                LoadingIndicatorSection()
            } else {
                // contentPadding applies the Scaffold's padding inside the list, so the first and
                // last rows can scroll clear of the bars instead of being clipped.
                LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
                    // Stable string keys keep each row's identity across recompositions and
                    // animated content changes.
                    item(key = "serialNumber") { SerialNumberItem(device) }
                    item(key = "boardSerialNumber") { BoardSerialNumberItem(device) }
                    item(key = "firmwareVersion") { FirmwareRevisionItem(device) }
                    item(key = "softwareVersion") { SoftwareRevisionItem(device) }
                    item(key = "model") { DeviceModelRow(device) }
                }
            }
        }
    }
}

/** DeviceModelItem's row: the model number, "N/A" when unknown; row 4 of 5. */
@Composable
private fun DeviceModelRow(device: BaseBluetoothDevice) {
    // The model row is the fifth and last item of the LazyColumn, at zero-based position 4, which
    // the numbers passed here match.
    InfoRow(stringResource(R.string.model), device.modelNumber ?: "N/A", listItemModifier(4, 5))
}
