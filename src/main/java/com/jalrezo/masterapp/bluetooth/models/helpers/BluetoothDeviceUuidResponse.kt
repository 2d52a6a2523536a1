package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON; the uuid property name must match the device's key.
 */
@Serializable
@Keep
data class BluetoothDeviceUuidResponse(
    val uuid: String
)
