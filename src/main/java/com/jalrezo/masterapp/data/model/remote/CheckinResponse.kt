package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only deviceInfo is declared, so the response carries back a single Device record.
 */
@Serializable
@Keep
data class CheckinResponse(
    val deviceInfo: Device
)
