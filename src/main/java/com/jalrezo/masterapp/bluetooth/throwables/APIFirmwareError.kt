/*
 * Two singleton firmware error cases, so a when over APIFirmwareError is exhaustive without an
 * else branch.
 */
package com.jalrezo.masterapp.bluetooth.throwables

sealed class APIFirmwareError : Exception() {
    data object FirmwareFileCorruped: APIFirmwareError()
    data object Undefined : APIFirmwareError()
}
