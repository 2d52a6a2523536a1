package app.devices.add

import androidx.activity.compose.rememberLauncherForActivityResult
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
import app.bluetooth.connection.HomeEffect
import app.ui.compose.rememberFlowWithLifecycle

// The connect home bound to DevicesViewModel (scan and connect through the Bluetooth stack, area
// A03): collects its state and effects and shows the HomeScreen of HomeScreenKt.kt.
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
    val homeState by viewModel.state.collectAsStateWithLifecycle()
    val effects = rememberFlowWithLifecycle(viewModel.effect)

    // The permission and bluetooth launchers must be registered here during composition. The
    // effect handler below only launches them.
    val permissionLauncher = rememberLauncherForActivityResult(androidx.fragment.app.e0_2(3)) { result ->
        viewModel.onPermissionsResult(result, deviceGroup)
    }
    val bluetoothLauncher = rememberLauncherForActivityResult(androidx.fragment.app.e0_2(5)) { result ->
        viewModel.onBluetoothResult(result, deviceGroup)
    }

    // The Unit key runs this once per time the composable enters composition, not on every state
    // change.
    LaunchedEffect(Unit) {
        viewModel.onScreenStarted()
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // handle effects
    LaunchedEffect(effects) {
        // Effects are handled one at a time. showSnackbar suspends until the snackbar is
        // dismissed, so effects that follow a ShowMessage wait until then.
        effects.collect { effect ->
            when (effect) {
                is HomeEffect.DeviceConnected -> onConnected(effect.serialNumber)
                is HomeEffect.UnseenFeedCountLoaded -> onUnseenFeedCountLoaded(effect.count)
                HomeEffect.MultipleDevicesFound -> onMultipleDevicesFound()
                is HomeEffect.ShowMessage -> snackbarHostState.showSnackbar(context.getString(effect.messageResId))
                is HomeEffect.RequestPermissions -> permissionLauncher.launch(effect.input)
                is HomeEffect.BootloaderFound -> onBootloaderFound(effect.serialNumber)
                is HomeEffect.RequestBluetooth -> bluetoothLauncher.launch(effect.input)
            }
        }
    }

    HomeScreen(
        state = homeState,
        groupNameId = deviceGroup?.nameStringId,
        groupImageId = deviceGroup?.imageResId,
        contentWindowInsets = contentWindowInsets,
        snackbarHostState = snackbarHostState,
        onConnectClicked = onConnectClicked,
        onConnect = { viewModel.connect(deviceGroup) },
        onSupportTeamClicked = onSupportTeamClicked,
        onFeedClicked = onFeedClicked,
    )
}
