/*
 * Settings update whose only value is a connected Bluetooth device.
 */
package app.connecteddevice

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class UpdateConnectedDevice(val connectedDevice: BaseBluetoothDevice) : DeviceSettingsUpdate()
