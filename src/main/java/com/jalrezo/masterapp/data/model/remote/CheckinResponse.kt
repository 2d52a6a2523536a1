/*
 * Holds the reply to a check-in, which carries back only a device record.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.CheckinResponseSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = CheckinResponseSerializer::class)
@Keep
data class CheckinResponse(
    val deviceInfo: Device
)
