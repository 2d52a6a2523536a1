package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Check-in error body reporting device usage against the allowed limit.
 */
@Serializable
@Keep
data class CheckinErrorResponse(
    var maxAllowedDevices: Int,
    var usedDevices: Int,
    var userIsPremium: Boolean
)
