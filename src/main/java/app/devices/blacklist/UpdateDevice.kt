package app.devices.blacklist

import app.state2.Event
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

/**
 * Event that replaces the device held in the blacklist screen state and its blacklisting info.
 */
data class UpdateDevice(val device: BaseBluetoothDevice, val blacklistingInfo: BlacklistingInfo?) : Event
