/*
 * A request whose op defaults to led, with an optional integer p1 that is null by default.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = app.bluetooth.serializers.LedRequestSerializer::class)
@Keep
data class LedRequest(
    val op: String = "led",
    val p1: Int? = null,
)
