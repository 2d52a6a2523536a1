/*
 * Settings event whose only value is a device address.
 */
package app.connecteddevice

data class FirmwareUpdateRequired(val deviceAddress: String) : DeviceSettingsEvent()
