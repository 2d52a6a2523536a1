/*
 * Holds the body of a check-in request, pairing a device record with a subscription that may be
 * null.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.CheckinRequestSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through CheckinRequestSerializer instead of a generated serializer.
 */
@Serializable(with = CheckinRequestSerializer::class)
@Keep
data class CheckinRequest(
    val subscriptionInfo: Subscription?,
    val deviceInfo: Device
)
