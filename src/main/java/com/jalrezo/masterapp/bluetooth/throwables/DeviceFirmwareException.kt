/*
 * Exposes the given ErrorInfo as an enum; passing an ErrorInfo that is not an enum throws
 * ClassCastException.
 */
package com.jalrezo.masterapp.bluetooth.throwables

import app.settings.error.ErrorInfo

class DeviceFirmwareException(
    error: ErrorInfo
) : Exception() {
    val error: Enum<*> = error as Enum<*>
}
