/*
 * Models a calibration command: an op name plus an optional string argument that defaults to null.
 */
package com.jalrezo.masterapp.bluetooth.models.helpers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = app.bluetooth.serializers.CalibrationRequestSerializer::class)
@Keep
data class CalibrationRequest(
    val op: String,
    val p1: String? = null,
)
