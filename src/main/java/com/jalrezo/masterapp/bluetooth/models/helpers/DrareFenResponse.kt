/*
 * Holds the blestandby integer value, mapped by its own custom serializer.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = app.bluetooth.serializers.DrareFenResponseSerializer::class)
data class DrareFenResponse(
    val blestandby: Int
)
