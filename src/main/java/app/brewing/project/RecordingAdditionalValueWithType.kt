/*
 * Formats a stored additional value for display using its optional type: pressure is converted
 * from bar into the requested unit, while other types use the type's resolution or the default of
 * four.
 */
package app.brewing.project

import formatting.formatDecimal
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue
import com.jalrezo.masterapp.enums.PressureUnit

data class RecordingAdditionalValueWithType(
    val recordingAdditionalValue: RecordingAdditionalValue,
    val type: RecordingCustomValue?
) {
    fun formattedValue(unit: PressureUnit?): String? {
        return if (type?.apiName == "pressureBar") {
            if (unit != null) {
                // Pressure values are stored in bar
                val value = recordingAdditionalValue.value
                val t = type?.defaultType?.resolution ?: 2
                when (unit) {
                    PressureUnit.bar -> value.formatDecimal(t)
                    PressureUnit.kPa -> (value * 100).formatDecimal(t)
                    // For example, 2.0 bar gives 29.007547546 before formatting to t decimals.
                    PressureUnit.psi -> (value * 14.503773773).formatDecimal(t)
                }
            } else {
                // A pressure value with no unit yields null.
                null
            }
        } else {
            val value = recordingAdditionalValue.value
            val r = type?.defaultType?.resolution ?: RecordingAdditionalValue.resolution
            value.formatDecimal(r)
        }
    }
}
