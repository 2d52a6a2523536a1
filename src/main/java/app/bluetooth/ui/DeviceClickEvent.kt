/*
 * withLoading returns a copy with only isLoading changed; JvmStatic exposes it to Java as a static
 * method.
 */
package app.bluetooth.ui

import app.brewing.project.Device

/** A stored device's row on "Manage my devices" and whether a connect to it is running (written from its callers). */
data class DeviceClickEvent(val device: Device, val isLoading: Boolean) {
    companion object {
        @JvmStatic
        fun withLoading(event: DeviceClickEvent, isLoading: Boolean) = event.copy(isLoading = isLoading)
    }
}
