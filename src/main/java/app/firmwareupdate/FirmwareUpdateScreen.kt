/*
 * Hosts the firmware update screen. It obtains the view model and starts the update for the given
 * address. It relays one-shot effects to a result collector that receives onClose and the snackbar
 * host. It renders the content and the dialogs, each shown or hidden by a flag in the collected
 * state.
 */
package app.firmwareupdate

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.util.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.filterIsInstance
import com.jalrezo.masterapp.R

@Composable
fun FirmwareUpdateContent(
    viewModel: FirmwareUpdateViewModel? = null,
    deviceAddress: String,
    onClose: (Boolean) -> Unit
) {
    // A view model passed in takes precedence; otherwise Hilt supplies one.
    val vm = viewModel ?: hiltViewModel()
    BackHandler(enabled = false) {}
    val state by vm.state.collectAsState()
    val effects = rememberFlowWithLifecycle(vm.effect)
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the effects flow, so collection restarts only if that flow instance changes.
    LaunchedEffect(effects) {
        CollectUpdateResults(effects.filterIsInstance(), onClose, snackbarHostState, context).collectResults()
    }

    // Runs startUpdate once per distinct address; a new address cancels the running call and
    // starts it again.
    LaunchedEffect(deviceAddress) {
        vm.startUpdate(deviceAddress)
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { paddingValues ->
        UpdateScreenContent(vm, vm.state.collectAsState())(paddingValues)
    }

    BatteryLowAlert(state.showBatteryLowAlert, vm)
    DownloadFailedDialog(state.showDownloadFailedAlert, vm)
    UpdateFailedDialog(state.showUpdateFailedAlert, vm)
    UpdateSuccessDialog(state.showUpdateSuccess, onClose)
}
