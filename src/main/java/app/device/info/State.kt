/*
 * State holding the current device, which may be null.
 */
package app.device.info

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class State(
    val device: BaseBluetoothDevice?
) : LedIntensityStateData
