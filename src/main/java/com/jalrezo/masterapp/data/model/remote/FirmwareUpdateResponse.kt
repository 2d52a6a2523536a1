/*
 * Holds a firmware update answer giving a product code, a version string and a URL.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.FirmwareUpdateResponseSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = FirmwareUpdateResponseSerializer::class)
data class FirmwareUpdateResponse(
    val productCode: Int,
    val version: String,
    val url: String
)
