/*
 * Holds a State that starts with null. Every event is cast to UpdateDevice and replaces the state
 * with that event's device.
 */
package app.device.info

import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.StateViewModel

class DeviceListAdapter(bluetoothDeviceManager: BluetoothDeviceManager) :
    StateViewModel<State>(State(null), { _, event -> State((event as UpdateDevice).device) }) {

    @JvmField
    val deviceManager: BluetoothDeviceManager = bluetoothDeviceManager
}
