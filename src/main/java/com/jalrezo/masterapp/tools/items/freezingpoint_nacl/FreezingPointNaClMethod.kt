/*
 * Defines the two output units for the NaCl freezing point and computes the result. The value from
 * FreezingPoint.naCl is shown to one decimal place with a unit label. Each unit also maps to its
 * own recording value type.
 */
package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.library.methods.`MethodsWrapper$FreezingPoint` as FreezingPoint
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Temperature` as Temperature
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import formatting.formatDecimal
import app.tools.result.ToolResult
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult

@Keep
enum class FreezingPointNaClMethod : ToolMethod {
    celsius,
    fahrenheit;

    override val titleResId: Int
        get() = when (this) {
            celsius -> R.string.chart_temperature_celsius
            fahrenheit -> R.string.chart_temperature_fahrenheit
        }

    override val iconResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    override val descriptionTitleResId: Int? get() = null

    override val learnMoreLink: String? get() = null

    override val inputItems: List<FreezingPointNaClInputItem>
        get() = listOf(
            FreezingPointNaClInputItem.naclConcentration
        )

    fun calculate(context: Context, concentrationNaCl: Double): ToolMethodCalculateResult {
        var freezingPoint =  FreezingPoint.naCl(concentrationNaCl)

        // The code treats the naCl result as Celsius: the celsius entry keeps it, and only the
        // fahrenheit entry converts it.
        freezingPoint = when (this) {
            celsius -> freezingPoint
            fahrenheit -> Temperature.celsiusToFahrenheit(freezingPoint)
        }

        // The unit label comes from string resources, so the unit text follows the app's locale.
        val unit = when (this) {
            celsius -> context.getString(R.string.freezing_point_nacl_unit_celsius)
            fahrenheit -> context.getString(R.string.freezing_point_nacl_unit_fahrenheit)
        }

        // The result has no card items, so only the single formatted value and its unit are
        // produced.
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                valueToShow = freezingPoint.formatDecimal(1),
                valueUnitToShow = unit,
                null,
                null,
                false
            ),
            cardItems = null
        )
    }

    /**
     * The recording type has to match the unit of the value, so Celsius and Fahrenheit results are
     * stored apart.
     */
    override val additionalValueType: RecordingCustomValueDefaultType? get() = when (this) {
        celsius -> RecordingCustomValueDefaultType.freezingPointNaClCelsius
        fahrenheit -> RecordingCustomValueDefaultType.freezingPointNaClFahrenheit
    }
}
