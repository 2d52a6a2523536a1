package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PremiumStatus(
    val isPremium: Boolean,
    val expiresAt: Long
)
