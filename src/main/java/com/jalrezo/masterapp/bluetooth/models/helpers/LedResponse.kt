/*
 * Holds a boolean led flag and an integer field named int, handled by a custom serializer.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = app.bluetooth.serializers.LedResponseSerializer::class)
@Keep
data class LedResponse(
    val led: Boolean,
    val int: Int,
)
