/*
 * Intensity starts null; the reducer ignores the prior state and takes the intensity from each
 * event cast to UpdateLedIntensityAction.
 */
package app.led

import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.StateViewModel

class LedViewModel(
    val bluetoothDeviceManager: BluetoothDeviceManager,
) :
    StateViewModel<LedIntensityState>(
        initialState = LedIntensityState(null),
        reducer = { _, event -> LedIntensityState((event as UpdateLedIntensityAction).intensity) },
    )
