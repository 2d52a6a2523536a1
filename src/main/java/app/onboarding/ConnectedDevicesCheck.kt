package app.onboarding

import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.MeasureType

/**
 * Read once at construction from the current device list, so it does not update when devices
 * connect or disconnect later.
 */
class ConnectedDevicesCheck(
    bluetoothDeviceManager: BluetoothDeviceManager,
) : BaseViewModel() {
    /**
     * True only when the connected devices together cover both the densitymeter and the
     * zalveza measure types. Devices with no type map to null and never count.
     */
    val bothDevicesPresent: Boolean =
        bluetoothDeviceManager.devicesState.value
            .map { it.deviceType?.measureType }
            .containsAll(listOf(MeasureType.densitymeter, MeasureType.zalveza))
}
