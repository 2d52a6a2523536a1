/*
 * Carries whether the user has premium and a Long expiry, read and written through
 * PremiumStatusSerializer.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.PremiumStatusSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = PremiumStatusSerializer::class)
data class PremiumStatus(
    val isPremium: Boolean,
    val expiresAt: Long
)
