package app.drarefen

import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.BaseViewModel
import app.text.AppUtils

/**
 * ViewModel to handle changing DrareFen
 * @property bluetoothDeviceManager used to find the device by its address
 */
class ChangeDrareFenViewModel(
    val bluetoothDeviceManager: BluetoothDeviceManager
) : BaseViewModel(
    initialState = ChangeDrareFenState(error = null),
    appUtils = AppUtils()
)
