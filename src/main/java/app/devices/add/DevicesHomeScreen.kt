/*
 * Connects the devices view model to the home UI. The view model's state is reduced to a HomeState
 * holding a scanning flag and an unseen feed count. Its one-off effects become navigation
 * callbacks, a snackbar, or system permission and Bluetooth requests. The results of those
 * requests go back to the view model through DeviceGroupCallback, kind 0 for permissions and kind
 * 1 for Bluetooth.
 */
package app.devices.add

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalrezo.masterapp.enums.DeviceGroup
import app.bluetooth.connection.DevicesViewModel
import app.bluetooth.connection.DevicesViewModel.DevicesUiState
import app.bluetooth.connection.DevicesViewModel.SelectViewModel
import app.permissions.RequiredPermissions
import app.util.rememberFlowWithLifecycle
import com.jalrezo.masterapp.R
import state.HomeState

// The connect home bound to DevicesViewModel (scan and connect through the Bluetooth
// stack): collects its state and effects and shows the HomeScreen of HomeScreenKt.kt.
@Composable
internal fun HomeScreen(
    viewModel: DevicesViewModel = hiltViewModel(),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    deviceGroup: DeviceGroup?,
    onConnectClicked: (() -> Unit)? = null,
    onConnected: ((String) -> Unit),
    onMultipleDevicesFound: (() -> Unit),
    onBootloaderFound: ((String) -> Unit),
    onSupportTeamClicked: (() -> Unit),
    onUnseenFeedCountLoaded: ((Int) -> Unit),
    onFeedClicked: (() -> Unit)?,
) {
    val devicesState by viewModel.state.collectAsStateWithLifecycle()
    // The cast throws ClassCastException if the state is not a DevicesUiState. isScanning becomes
    // isConnecting, so the home shows connecting for as long as a scan runs.
    val homeState = (devicesState as DevicesUiState).let { HomeState(isConnecting = it.isScanning, unseenFeedCount = it.latestFeedCount) }
    val effects = rememberFlowWithLifecycle(viewModel.effect)

    // The permission and bluetooth launchers must be registered here during composition. The
    // effect handler below only launches them.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        DeviceGroupCallback(viewModel, deviceGroup, 0)(result)
    }
    // A new DeviceGroupCallback is built for each result and invoked at once. It gets the same
    // view model and group as the permission path, but kind 1.
    val bluetoothLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        DeviceGroupCallback(viewModel, deviceGroup, 1)(result)
    }

    // The Unit key runs this once per time the composable enters composition.
    LaunchedEffect(Unit) {
        // This runs again each time the screen leaves and re-enters composition, so
        // onScreenStarted must tolerate repeated calls.
        viewModel.onScreenStarted()
    }
    // Each unseen feed count that comes in goes to the screen's feed badge.
    LaunchedEffect(homeState.unseenFeedCount) {
        // Keyed on the count itself, so an equal count arriving again does not call back a second
        // time. A null count is skipped.
        homeState.unseenFeedCount?.let(onUnseenFeedCountLoaded)
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // handle effects
    LaunchedEffect(effects) {
        // Effects are handled one at a time. showSnackbar suspends until the snackbar is
        // dismissed, so effects that follow a ShowMessage wait until then.
        effects.collect { effect ->
            when (effect) {
                is SelectViewModel.ConnectedDevice -> onConnected(effect.device.address.orEmpty())
                is SelectViewModel.MultipleDevicesFound -> onMultipleDevicesFound()
                // The text is read through the context when the effect arrives, so it follows the
                // locale current at that moment.
                SelectViewModel.ErrorAlert -> snackbarHostState.showSnackbar(context.getString(R.string.no_device_available))
                // The user's answer does not come back into this loop. It arrives in
                // permissionLauncher's callback and goes to DeviceGroupCallback kind 0.
                SelectViewModel.PermissionsAlert -> permissionLauncher.launch(RequiredPermissions.permissions)
                is SelectViewModel.BootloaderInfo -> onBootloaderFound(effect.address.orEmpty())
                // ACTION_REQUEST_ENABLE asks the user to turn Bluetooth on. The result reaches
                // bluetoothLauncher's callback whether the user accepts or cancels.
                SelectViewModel.BluetoothOffAlert -> bluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                is SelectViewModel.UpdateIsScanning -> {}
                is SelectViewModel.UpdateFeedCount -> {}
            }
        }
    }

    // onConnect selects the group this screen was opened for. A null deviceGroup passes null as
    // the group and null for both the name and image ids. ConnectedDevice and BootloaderInfo pass
    // an empty string when the address is null.
    HomeScreen(
        state = homeState,
        groupNameId = deviceGroup?.nameStringId,
        groupImageId = deviceGroup?.imageResId,
        contentWindowInsets = contentWindowInsets,
        snackbarHostState = snackbarHostState,
        onConnectClicked = onConnectClicked,
        onConnect = { viewModel.selectGroup(deviceGroup) },
        onSupportTeamClicked = onSupportTeamClicked,
        onFeedClicked = onFeedClicked,
    )
}
