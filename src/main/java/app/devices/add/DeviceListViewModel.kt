/*
 * Hands the device list screen the Bluetooth device manager and the repository's settings flow,
 * read as settingsStore.
 */
package app.devices.add

import app.bluetooth.devices.BluetoothDeviceManager
import app.settings3.SettingsRepository
import app.state2.BaseViewModel

class DeviceListViewModel(
    val bluetoothDeviceManager: BluetoothDeviceManager,
    dataStoreRepository: SettingsRepository
) : BaseViewModel() {

    val settingsStore = dataStoreRepository.settingsFlow

}
