/*
 * A request whose op defaults to blestandby, with an optional integer p1 that defaults to null.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = app.bluetooth.serializers.DrareFenRequestSerializer::class)
data class DrareFenRequest(
    val op: String = "blestandby",
    val p1: Int? = null
)
