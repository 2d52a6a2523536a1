package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * subscriptionInfo may be null, and it has no default, so callers must pass it explicitly.
 */
@Serializable
@Keep
data class CheckinRequest(
    val subscriptionInfo: Subscription?,
    val deviceInfo: Device
)
