package app.led

import app.bluetooth.devices.BluetoothDeviceManager
import app.common2.EventStateReducer
import app.state2.StateViewModel

/**
 * Starts with no known intensity until a read or write job sends an update.
 */
class LedViewModel(
    val bluetoothDeviceManager: BluetoothDeviceManager,
) :
    StateViewModel(
        initialState = LedIntensityState(mode = null),
        stateReducer = EventStateReducer(),
    )
