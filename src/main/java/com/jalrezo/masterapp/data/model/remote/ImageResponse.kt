/*
 * Holds an image reply that carries only a URL.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.ImageResponseSerializer
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = ImageResponseSerializer::class)
data class ImageResponse(
    val url: String
)
