/*
 * Holds a firmware version string and a product id, encoded and decoded by a custom serializer.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = app.bluetooth.serializers.BluetoothDeviceFirmwareVersionResponseSerializer::class)
@Keep
data class BluetoothDeviceFirmwareVersionResponse(
    val fwver: String,
    val pid: Int,
) {
    /**
     * These getters are aliases that return the short fields unchanged.
     */
    val firmwareVersion: String get() = fwver
    val productId: Int get() = pid
}
