/*
 * An event carrying a device that, unlike the one in State, is non-null.
 */
package app.device.info

import app.state2.Event
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class UpdateDevice(
    val device: BaseBluetoothDevice
) : Event
