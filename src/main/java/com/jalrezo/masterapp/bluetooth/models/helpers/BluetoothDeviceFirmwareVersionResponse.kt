package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, so renaming fwver or pid breaks decoding.
 */
@Serializable
@Keep
data class BluetoothDeviceFirmwareVersionResponse(
    val fwver: String,
    val pid: Int,
) {
    fun getFirmwareVersion() = fwver
    fun getProductId() = pid
}
