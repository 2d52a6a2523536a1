/*
 * Describes a refractive index reading that has no unit and always uses higher resolution.
 */
package app.measurement

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit

class RefractiveIndexItem(
    val context: Context,
    override val value: String,
    override val temperature: String,
    val inlineTemperature: Boolean,
    val temperatureUnit: TemperatureUnit
) : MeasurementItem() {
    override val higherResolutionActive: Boolean = true

    override val unit: String? = null

    override val title: String
        get() {
            // When inlineTemperature is true, the temperature string and
            // temperatureUnit.unit(context) are formatted into at_temperature_value_and_unit and
            // appended in parentheses; otherwise the temperature is left out of the title.
            return if (inlineTemperature) {
                val tempUnit = temperatureUnit.unit(context)
                context.getString(R.string.refractive_index) + " (" + context.getString(R.string.at_temperature_value_and_unit, temperature, tempUnit) + ")"
            } else {
                context.getString(R.string.refractive_index)
            }
        }
}
