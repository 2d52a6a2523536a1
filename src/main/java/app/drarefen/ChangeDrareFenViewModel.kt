package app.drarefen

import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.StateViewModel

/**
 * ViewModel to handle changing DrareFen
 * @property bluetoothDeviceManager used to find the device by its address
 */
class ChangeDrareFenViewModel(
    val bluetoothDeviceManager: BluetoothDeviceManager
) : StateViewModel<DrareFenState>(
    initialState = DrareFenState(null),
    reducer = { _, event -> DrareFenState((event as UpdateDrareFen).drareFen) },
)
