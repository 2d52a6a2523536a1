/*
 * Serializable ph, t and ntcR reading with a custom serializer. Its temperature property simply
 * returns t.
 */
package com.jalrezo.masterapp.bluetooth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = SmartBaceMeasurementSerializer::class) @Keep data class SmartBaceMeasurement(
    val ph  : Double,
    val t: Double,
    val ntcR       : Double
) {
    val temperature: Double
        get() = t
}
