/*
 * Composes the manage-devices screen. It reads the view model's state, hosts snackbars, and routes
 * one-shot effects through a BluetoothEffectCollector, while ManageDevicesList receives the state
 * and the click callbacks. Both activity-result launchers are registered with empty result
 * handlers, so the outcome of the permission and enable-Bluetooth prompts is not acted on here.
 */
package app.bluetooth.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.InstrumentEntity
import bluetoothdevices.BluetoothDevicesViewModel
import com.jalrezo.masterapp.R
import effects.rememberEffectFlow
import flows.collectStateWithLifecycle
import theme.getThemeColor

@Composable
fun ManageDevicesContent(viewModel: BluetoothDevicesViewModel = hiltViewModel(), screenContentPadding: WindowInsets, onDeviceClicked: (DeviceClickEvent) -> Unit, onInstrumentClicked: (InstrumentEntity) -> Unit, onAddDeviceClicked: () -> Unit, onMoreItemClicked: (MoreItem) -> Unit, onBootloaderFound: (String) -> Unit) {

    val state = viewModel.state.collectStateWithLifecycle()
    val effects = viewModel.effect.rememberEffectFlow()
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    val enableBluetoothLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // The SnackbarHostState is remembered, so the collector and the shown host share one instance
    // across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the effect flow, so collection restarts only when rememberEffectFlow yields a
    // different flow. The collector keeps the launchers, context and bootloader callback from the
    // composition that started it.
    LaunchedEffect(effects) {
        effects.collect(BluetoothEffectCollector(snackbarHostState, context, permissionLauncher, onBootloaderFound, enableBluetoothLauncher))
    }

    // Scaffold takes screenContentPadding as its content window insets and passes the resulting
    // padding values on to the list.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = getThemeColor(R.color.backgroundScreen),
        contentWindowInsets = screenContentPadding
    ) { paddingValues ->
        ManageDevicesList(paddingValues, state, onDeviceClicked, viewModel, onInstrumentClicked, onAddDeviceClicked, onMoreItemClicked, onBootloaderFound)
    }
}
