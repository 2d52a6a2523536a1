package app.devices.blacklist

import app.state2.Event
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

/**
 * Event that replaces the device held in the blacklist screen state. The reducer keeps
 * blacklistingInfo unchanged.
 */
data class UpdateDevice(val device: BaseBluetoothDevice) : Event
