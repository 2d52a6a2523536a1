/*
 * Screen state: the device and its blacklisting info, both null until UpdateDevice arrives.
 */
package app.devices.blacklist

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class State(
    val device: BaseBluetoothDevice?,
    val blacklistingInfo: BlacklistingInfo?
) : LedIntensityStateData
