/*
 * Drives the device selection screen: selectGroup starts a scan for a group and hands every
 * emitted state to ScanResultCollector, which reports back through sendEvent and sendEffect on
 * this model. UpdateIsScanning and UpdateFeedCount are folded into DevicesUiState by reduce. The
 * other SelectViewModel cases are one-off effects such as alerts, a device list or a connected
 * device. The collectors read the public repositories straight from this model.
 */
package app.bluetooth.connection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanOptions
import app.bluetooth.connect.ScanSession
import app.bluetooth.connect.ScannedDevice
import app.settings3.SettingsRepository
import app.data.dao.LogRepository
import kotlinx.coroutines.launch
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceGroup

class DevicesViewModel(
    savedStateHandle: SavedStateHandle,
    logRepository: LogRepository,
    val dataStoreRepository: SettingsRepository,
    val scanRepository: FeedDetailUseCase,
    val projectRepository: ScanSession,
    val groupRepository: ConnectUseCase
) : BaseViewModel<DevicesViewModel.SelectViewModel>(
    initialState = DevicesUiState(
        isScanning = false,
        latestFeedCount = null
    ),
    messages = NoOpSharedMessagesBus()
) {
    /**
     * latestFeedCount stays null until the first UpdateFeedCount message arrives.
     */
    data class DevicesUiState(val isScanning: Boolean, val latestFeedCount: Int?) : State

    sealed class SelectViewModel : Effect, Message {
        data class MultipleDevicesFound(val devices: List<ScannedDevice>) : SelectViewModel()
        data object ErrorAlert : SelectViewModel()
        data object PermissionsAlert : SelectViewModel()
        data object BluetoothOffAlert : SelectViewModel()
        data class BootloaderInfo(val device: BaseBluetoothDevice, val address: String?) : SelectViewModel()
        data class UpdateIsScanning(val isScanning: Boolean) : SelectViewModel()
        data class UpdateFeedCount(val feedCount: Int) : SelectViewModel()
        data class ConnectedDevice(val device: BaseBluetoothDevice) : SelectViewModel()
    }

    fun selectGroup(group: DeviceGroup?) {
        viewModelScope.launch {
            // The group is passed on as it is, even when null, together with a fixed true flag.
            projectRepository.invoke(ScanOptions(group, true))
                .collect(ScanResultCollector(this@DevicesViewModel))
        }
    }

    /** The unseen feed entries' count (ObserveSettingsJob) is kept in the state as the screen starts. */
    fun onScreenStarted() {
        viewModelScope.launch { ObserveSettingsJob(this@DevicesViewModel).invoke() }
    }

    /**
     * Only the two state-carrying messages change the state. Any other message returns the state
     * unchanged, so an alert sent as an event has no effect on it.
     */
    override fun reduce(state: State, message: SelectViewModel): State = when (message) {
        is SelectViewModel.UpdateIsScanning -> (state as DevicesUiState).copy(isScanning = message.isScanning)
        is SelectViewModel.UpdateFeedCount -> (state as DevicesUiState).copy(latestFeedCount = message.feedCount)
        else -> state
    }
}
