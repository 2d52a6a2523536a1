/*
 * Settings update whose only value is the device name input text.
 */
package app.connecteddevice

data class UpdateDeviceNameInput(val input: String) : DeviceSettingsUpdate()
