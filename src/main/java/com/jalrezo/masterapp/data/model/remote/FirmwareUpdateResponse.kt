package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * productCode, version and url have no defaults or nullability, so each must be present.
 */
@Keep
@Serializable
data class FirmwareUpdateResponse(
    val productCode: Int,
    val version: String,
    val url: String
)
