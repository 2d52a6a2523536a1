/*
 * Type aliases and effect and event names for the connected-device page, routed to constructors in
 * the same package. collectDeviceGroup maps each device list to the first device of the group and
 * drops nulls and repeats, so it emits only when a different device appears. The job launchers run
 * suspend work in viewModelScope, so every job is cancelled when the view model is cleared.
 */
package app.connecteddevice

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.bluetooth.devices.BluetoothDeviceManager
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// The connected-device page's events and effects under the names its files use.
typealias DeviceSettingsUpdateEvent = DeviceSettingsUpdate
typealias UpdateShowAdjustmentErrorEvent = UpdateShowSmartRef1AdjustmentError
/**
 * Aliased to Any, so any value type-checks as this effect.
 */
typealias LedIntensityEffect = Any

/** The device is gone (disconnected, forgotten, or not connected at all): the page closes. */
object ConnectionEffect : DeviceSettingsEvent()

/** The firmware check found no update. */
object SettingsFlowAdapter : DeviceSettingsEvent()

/** The firmware update page reported a finished update. */
object ReadSettingsContinuation : DeviceSettingsEvent()

/** The effects as the firmware check, the refresh jobs and the firmware result name them. */
object ConnectedDeviceEffect {
    /**
     * These vals point at the single objects above, so comparing against them is comparing
     * identity.
     */
    val Empty = ConnectionEffect
    val NoFirmwareUpdateRequired = SettingsFlowAdapter
    val SwitchToggled = ReadSettingsContinuation
    fun FirmwareUpdateRequired(deviceAddress: String) = app.connecteddevice.FirmwareUpdateRequired(deviceAddress)
}

/** The state events as the firmware check names them. */
object ConnectedDeviceEvent {
    fun UpdateIsCheckingFirmwareUpdate(isChecking: Boolean) = app.connecteddevice.UpdateIsCheckingFirmwareUpdate(isChecking)
}

/** The connected device of [deviceGroup], each time it (re)connects. */
fun BluetoothDeviceManager.collectDeviceGroup(deviceGroup: DeviceGroup): Flow<BaseBluetoothDevice?> =
    devicesState.map { devices -> devices.firstOrNull { it.deviceType?.deviceGroup == deviceGroup } }
        .filterNotNull().distinctUntilChanged()

/** Hands the page's effects to the screen: firmware update, snackbars, closing the page. */
suspend fun handleAdjustmentEffects(
    effect: Flow<Any>,
    onFirmwareUpdateRequired: (String) -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onDeviceDisconnected: () -> Unit,
) = coroutineScope {
    // The type for filterIsInstance comes from UpdateCollectLambda's parameter; the lambda runs
    // with this coroutineScope, so the call returns only once all the work it launched has
    // finished.
    UpdateCollectLambda(effect.filterIsInstance(), onFirmwareUpdateRequired, snackbarHostState, context, onDeviceDisconnected)(this)
}

/** The jobs ActionWrapper starts in the view model's scope. */
object ConnectedDeviceJobs {
    /**
     * Each launcher returns the launched Job, and JvmStatic lets Java callers reach it as a static
     * method.
     */
    @JvmStatic fun factoryReset(viewModel: ConnectedDeviceViewModel) = viewModel.viewModelScope.launch { viewModel.deviceDisconnectCoroutine() }
    @JvmStatic fun saveName(viewModel: ConnectedDeviceViewModel, serialNumber: String) = viewModel.viewModelScope.launch { SaveDeviceNameEffect(viewModel, serialNumber)() }
    @JvmStatic fun diagnose(viewModel: ConnectedDeviceViewModel, device: BaseBluetoothDevice) = viewModel.viewModelScope.launch { viewModel.connectedDeviceSessionCoroutine(device) }
    @JvmStatic fun checkFirmware(viewModel: ConnectedDeviceViewModel) = viewModel.viewModelScope.launch { FirmwareUpdateCheck(viewModel)() }
    @JvmStatic fun disconnect(viewModel: ConnectedDeviceViewModel) = viewModel.viewModelScope.launch { DeviceRefresh(viewModel)() }
    /** The device's serial number (javac finds BaseBluetoothDevice.getSerialNumber ambiguous). */
    @JvmStatic fun serialNumberBytes(device: BaseBluetoothDevice) = device.serialNumber
    @JvmStatic fun forget(viewModel: ConnectedDeviceViewModel) = viewModel.viewModelScope.launch { DeviceRefreshSequence(viewModel)() }
}
