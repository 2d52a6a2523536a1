/*
 * One op string, serialized by ConfigRequestSerializer and kept under code shrinking.
 */
package com.jalrezo.masterapp.bluetooth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = ConfigRequestSerializer::class)
@Keep
data class ConfigRequest(
    val op: String
)
