/*
 * Describes the two temperature units for display and conversion. Temperatures passed in are taken
 * as Celsius: temperatureValue returns them unchanged for celsius or converts them through the
 * library helper for fahrenheit, and temperatureStringified formats that result. Labels come from
 * two resource sets: a short unit label used by unit, stringResId and title, and a longer chart
 * label used by the graph and full-title methods.
 */
package com.jalrezo.masterapp.enums

import annotations.LocalizedText
import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Temperature` as Temperature
import com.jalrezo.masterapp.R
import app.ui2.TitledUnit
import formatting.toFormattedString
import app.model.units.MeasureUnit

@Keep
enum class TemperatureUnit: TitledUnit, MeasureUnit {
    fahrenheit,
    celsius;

    override fun apiName(): String? { return null }

    override val stringResId: Int? get() {
        return when (this) {
            celsius -> R.string.general_grad_celsius
            fahrenheit -> R.string.general_grad_fahrenheit
        }
    }

    val unit: Int
        get() = when (this) {
            celsius -> R.string.general_grad_celsius
            fahrenheit -> R.string.general_grad_fahrenheit
        }

    val temperatureUnitResId: Int
        get() = when (this) {
            celsius -> R.string.chart_temperature_celsius
            fahrenheit -> R.string.chart_temperature_fahrenheit
        }

    override fun image(): Int? {
        return null
    }

    /**
     * Delegates to unit(context), so the title is the short unit label, the same resource that
     * stringResId names.
     */
    override fun title(context: Context): String {
        return unit(context)
    }

    fun temperatureIncludingUnit(
        context: Context,
    ): String {
        return when (this) {
            celsius -> context.getString(R.string.chart_temperature_celsius)
            fahrenheit -> context.getString(R.string.chart_temperature_fahrenheit)
        }
    }

    /**
     * The result does not depend on the unit: detailed measurements get 5 and all others get 1.
     * temperatureStringified passes this value to toFormattedString as its resolution.
     */
    fun resolution(isDetailedMeasurement: Boolean): Int {
        return when {
            isDetailedMeasurement -> 5
            else -> 1
        }
    }

    @LocalizedText
    fun temperatureUnitForGraph(context: Context): String {
        return context.getString(temperatureUnitResId)
    }

    @LocalizedText
    fun unit(context: Context): String {
        return context.getString(unit)
    }

    fun fullTitle(context: Context): String {
        return when (this) {
            celsius -> context.getString(R.string.chart_temperature_celsius)
            fahrenheit -> context.getString(R.string.chart_temperature_fahrenheit)
        }
    }

    fun temperatureStringified(
        temperature: Double,
        isDetailedMeasurement: Boolean,
        current: TemperatureUnit,
    ): String {
        // Converts first, then formats. For example, with current set to fahrenheit and
        // isDetailedMeasurement true, the converted value is formatted with resolution 5.
        return temperatureValue(
            temperature,
            current,
        ).toFormattedString(resolution = resolution(isDetailedMeasurement))
    }

    /**
     * Converts a Celsius temperature into the given unit.
     */
    fun temperatureValue(
        temperature: Double,
        current: TemperatureUnit,
    ): Double {
        // Branches on current, not on the receiver, so celsius.temperatureValue(t, fahrenheit)
        // still converts; a celsius target returns t unchanged.
        return when (current) {
            celsius -> temperature
            fahrenheit -> Temperature.celsiusToFahrenheit(
                temperature
            )
        }
    }

    companion object
}
