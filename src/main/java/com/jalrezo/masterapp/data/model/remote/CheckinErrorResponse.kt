/*
 * Holds device-limit details from a check-in error response: allowed and used device counts and
 * whether the user is premium.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.CheckinErrorResponseSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = CheckinErrorResponseSerializer::class)
@Keep
data class CheckinErrorResponse(
    var maxAllowedDevices: Int,
    var usedDevices: Int,
    var userIsPremium: Boolean
)
