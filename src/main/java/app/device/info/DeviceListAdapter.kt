package app.device.info

import app.bluetooth.devices.BluetoothDeviceManager
import app.dispatch2.EventDispatcher
import app.state2.BaseStateAdapter

/**
 * The adapter starts with no device selected and keeps the Bluetooth manager for later lookups.
 */
class DeviceListAdapter(bluetoothDeviceManager: BluetoothDeviceManager) :
    BaseStateAdapter<DeviceState, EventDispatcher<DeviceState>>(DeviceState(null), EventDispatcher(1)) {

    @JvmField
    val deviceManager: BluetoothDeviceManager = bluetoothDeviceManager
}
