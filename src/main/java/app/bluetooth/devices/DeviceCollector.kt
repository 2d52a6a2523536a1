package app.bluetooth.devices

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

/**
 * Follows one peripheral's connection: a connected device joins the manager's device list, a
 * disconnected one leaves it and has its connection reset.
 */
class DeviceCollector(
    private val manager: BluetoothDeviceManager,
    private val device: BaseBluetoothDevice,
) : FlowCollector<GattConnectionState> {
    override suspend fun emit(value: GattConnectionState) {
        when (value) {
            GattConnectionState.STATE_CONNECTED -> {
                device.connected = true
                manager.devicesState.update { list -> if (device in list) list else list + device }
            }
            GattConnectionState.STATE_DISCONNECTED -> if (device.connected) {
                manager.devicesState.update { list -> list - device }
                device.resetConnection()
            }
            else -> {}
        }
    }
}
