/*
 * Collected against one peripheral's connection-state flow, it keeps the manager's shared
 * devicesState list in step with that device; states other than connected and disconnected change
 * nothing.
 */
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
        // A connected state adds the device only when absent, inside update, so repeated connects
        // leave one entry.
        when (value) {
            // The device's own `connected` flag is set by its service discovery (checkBootloader),
            // which runs once the device is in the list.
            GattConnectionState.STATE_CONNECTED ->
                manager.devicesState.update { list -> if (device in list) list else list + device }
            // Only a listed device is removed and reset, so a second disconnect state does not
            // reset it again.
            GattConnectionState.STATE_DISCONNECTED -> if (device in manager.devicesState.value) {
                manager.devicesState.update { list -> list - device }
                device.resetConnection()
            }
            else -> {}
        }
    }
}
