/*
 * Turns a list of instrument readings into the view model's three graph series: specific gravity,
 * temperature in the user's chosen unit, and timestamps. Readings are sorted by createdAt first,
 * so index i in every series refers to the same reading. The temperature unit comes from the
 * settings unitFlow.
 */
package com.jalrezo.masterapp.projects.recordings

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.toDateList
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.data.serializers.InstrumentMeasurement

class TemperatureConverter(private val readings: List<InstrumentMeasurement>, private val viewModel: RecordingsViewModel3) {
    suspend fun convert() {
        // An empty list leaves all three series with empty values.
        val sortedReadings = readings.sortedBy { it.createdAt }
        val gravities = mutableListOf<Double>()
        val temperatures = mutableListOf<Double>()
        val timestamps = mutableListOf<Long>()
        
        sortedReadings.forEach { reading ->
            val unit = viewModel.dataStoreRepository.unitFlow.first()
            gravities.add(reading.measuredSpecificGravity.toDouble())
            // temperatureValue receives the same unit as both receiver and argument.
            temperatures.add(unit.temperatureValue(reading.measuredTemperature.toDouble(), unit))
            timestamps.add(reading.createdAt)
        }
        
        viewModel.specificGravityState.update {
            it.copy(
                values = DoubleValues(gravities.toDoubleArray()),
                unit = UnitEnum.specificGravityCurrentTemperature.readableUnit,
                seriesName = UnitEnum.specificGravityCurrentTemperature.readableUnit,
                resolution = UnitEnum.specificGravityCurrentTemperature.resolution
            )
        }
        
        // Temperature resolution is fixed at 1, while gravity uses the resolution defined by its
        // unit.
        viewModel.temperatureState.update {
            val unit = viewModel.dataStoreRepository.unitFlow.first()
            it.copy(
                values = DoubleValues(temperatures.toDoubleArray()),
                unit = unit.unit,
                seriesName = unit.temperatureUnitResId,
                resolution = 1
            )
        }
        
        viewModel.dateTimeState.update {
            it.copy(values = timestamps.toDateList())
        }
    }
}
