/*
 * Holds instrument readings as three parallel lists, decoded by a custom serializer, and converts
 * them into per-reading measurement objects, logging an error and returning null when any list is
 * null.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.InstrumentMeasurementsSerializer
import androidx.annotation.Keep
import app.data.dao.LogRepository
import app.data.serializers.InstrumentMeasurement
import app.data.serializers.InstrumentMeasurementsList
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.serialization.Serializable

@Serializable(with = InstrumentMeasurementsSerializer::class)
@Keep
data class InstrumentMeasurements(
    val measuredAt: List<Long>? = emptyList(),
    val temperatureCelsius: List<Double>? = emptyList(),
    val specificGravity: List<Double>? = emptyList()
) {
    fun toInstrumentMeasurementObject(logRepository : LogRepository) : InstrumentMeasurementsList?
    {
        if(measuredAt != null && temperatureCelsius != null && specificGravity != null)
        {
            // Pairs entries by position, driven by measuredAt: timestamps [t0, t1], temperatures
            // [20.0, 21.0] and gravities [1.05, 1.04] give (20.0, 1.05, t0) and (21.0, 1.04, t1);
            // the other lists need at least as many entries, and extras are ignored.
            return InstrumentMeasurementsList(measuredAt.mapIndexed { index, time ->
                InstrumentMeasurement(
                    temperatureCelsius[index],
                    specificGravity[index],
                    time
                )
            })
        }
        else
        {
            logRepository.log("Error in Method \"toInstrumentMeasurementObject\": Could not parse received instrument measurements (measuredAt is null "
                    + measuredAt + ", temperatureCelsius is " + temperatureCelsius + ", specificGravity is " + specificGravity + ")", LogLevel.error,
                "InstrumentMeasurements", null)
            return null
        }
    }
}
