/*
 * Hosts the adjustment screen in a Scaffold with a snackbar host, taking state and one-off effects
 * from ConnectedDeviceViewModel. One LaunchedEffect sends effects to handleAdjustmentEffects,
 * which gets the snackbar host and the navigation callbacks. A second LaunchedEffect loads the
 * device for the given name and group. AdjustmentContent is shown through AnimatedContent keyed on
 * the connected device.
 */
package app.connecteddevice

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util.rememberFlowWithLifecycle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup

@Composable
fun AdjustmentScreen(
    viewModel: ConnectedDeviceViewModel,
    windowInsets: WindowInsets,
    deviceName: String,
    group: DeviceGroup,
    onChangeLedClicked: () -> Unit,
    onChangeDrareFenClicked: () -> Unit,
    onDeviceInformationClicked: () -> Unit,
    onFirmwareUpdateRequired: (String) -> Unit,
    onDeviceDisconnected: () -> Unit,
    onLegacyConnectionClicked: () -> Unit
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val effect = rememberFlowWithLifecycle(viewModel.effect)
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on the remembered effect flow, so effect handling restarts only if that flow instance
    // changes.
    LaunchedEffect(effect) {
        handleAdjustmentEffects(effect, onFirmwareUpdateRequired, snackbarHostState, context, onDeviceDisconnected)
    }
    // Reloads only when deviceName or group changes, not on every recomposition.
    LaunchedEffect(deviceName, group) {
        viewModel.loadDevice(deviceName, group)
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(R.color.backgroundScreen),
        contentWindowInsets = windowInsets
    ) { paddingValues ->
        AnimatedContent(targetState = state.value.connectedDevice) { device ->
            AdjustmentContent(
                device,
                paddingValues,
                viewModel,
                onChangeLedClicked,
                onChangeDrareFenClicked,
                onDeviceInformationClicked,
                onLegacyConnectionClicked,
                state
            )
        }
    }
}
