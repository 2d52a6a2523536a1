/*
 * Holds one typed numeric measurement with an optional unit, read and written through a custom
 * serializer.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.AdditionalValueSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = AdditionalValueSerializer::class)
@Keep
data class AdditionalValue(
    val type: String,
    val value: Double,
    val unit: String? = null
)
