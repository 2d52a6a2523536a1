/*
 * Declares a serializable settings holder with a resolution flag, a measurement mode, a
 * temperature unit and an optional list of MeasureDevice entries.
 */
package app.data.serializers

import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.serialization.Serializable

@Serializable
data class Global(
    val highResolution: Boolean,
    val measurementMode: MeasurementMode,
    val temperatureUnit: TemperatureUnit,
    val devices: List<MeasureDevice>?,
)
