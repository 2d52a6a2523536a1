/*
 * Holds a firmware update query with a product number, instrument id, current version string and a
 * flag for including pre-releases.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.FirmwareUpdateRequestSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = FirmwareUpdateRequestSerializer::class)
data class FirmwareUpdateRequest(
    val product: Int,
    val instrumentId: String,
    val currentVersion: String,
    val includePreRelease: Boolean
)
