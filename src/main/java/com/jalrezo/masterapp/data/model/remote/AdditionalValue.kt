package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One extra measured value; unit may be absent, defaulting to null.
 */
@Serializable
@Keep
data class AdditionalValue(
    val type: String,
    val value: Double,
    val unit: String? = null
)
