/*
 * Exception whose message is the fixed text below, whatever the caller does.
 */
package com.jalrezo.masterapp.bluetooth.throwables

class DeviceInBootloaderException: Exception() {

    override val message = "Device is in bootloader mode"
}
