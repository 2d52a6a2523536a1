package app.devices.blacklist

import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.StateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Events other than UpdateDevice return the state unchanged. UpdateDevice also sets
 * blacklistingInfo.
 */
@HiltViewModel
class DeviceBlacklistedViewModel @Inject constructor(
    val bluetoothDeviceManager: BluetoothDeviceManager
) : StateViewModel<State>(
    State(
        device = null,
        blacklistingInfo = null
    ),
    { state, event ->
        if (event is UpdateDevice) state.copy(device = event.device, blacklistingInfo = event.blacklistingInfo) else state
    }
)
