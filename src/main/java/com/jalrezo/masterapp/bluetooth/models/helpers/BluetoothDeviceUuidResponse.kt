/*
 * Holds a single uuid string, with serialization handled by a custom serializer class.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = app.bluetooth.serializers.BluetoothDeviceUuidResponseSerializer::class)
@Keep
data class BluetoothDeviceUuidResponse(
    val uuid: String
)
