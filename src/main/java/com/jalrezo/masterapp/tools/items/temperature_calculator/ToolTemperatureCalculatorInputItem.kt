/*
 * Converts a temperature entered in one of three units into the other two and gives each unit its
 * display title. converted branches on the receiving unit and returns a two-item list that pairs
 * each other unit with its value. Each value is formatted by NumberFormatter with
 * stringifyDecimals as the precision. Celsius–Fahrenheit steps use the library helpers, while the
 * Kelvin steps are computed inline with the 273.15 offset.
 */
package com.jalrezo.masterapp.tools.items.temperature_calculator

import formatting.NumberFormatter
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import androidx.annotation.Keep
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$Temperature` as Temperature
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolTemperatureCalculatorInputItem : ToolInputItem {

    celsius, fahrenheit, kelvin;

    /**
     * Precision passed to every NumberFormatter.format call below, so changing it affects all
     * three units at once.
     */
    private val stringifyDecimals = 1

    /**
     * Null for every entry, so no temperature unit here is tied to a ReadingsUnit.
     */
    override val importableUnit: ReadingsUnit? = null

    /**
     * The input unit never appears in its own result. For example, 25 from celsius gives
     * fahrenheit through the library call and kelvin 298.15 before formatting.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem> = when (this) {
        celsius -> {
            listOf(
                fahrenheit to NumberFormatter.format(
                    Temperature.celsiusToFahrenheit(
                        value
                    ),
                    stringifyDecimals
                ),
                kelvin to NumberFormatter.format(value + 273.15, stringifyDecimals),
            ).map {
                ToolInputableConversionItem(
                    inputItem = it.first,
                    value = it.second
                )
            }
        }
        // Kelvin is reached through Celsius inline, so 212 becomes (180 * 5 / 9) + 273.15 =
        // 373.15. Because value is a Double, the division is not truncated.
        fahrenheit -> {
            listOf(
                celsius to NumberFormatter.format(
                    Temperature.fahrenheitToCelsius(
                        value
                    ), stringifyDecimals
                ),
                kelvin to NumberFormatter.format(
                    ((value - 32) * 5 / 9) + 273.15,
                    stringifyDecimals
                )
            ).map {
                ToolInputableConversionItem(
                    inputItem = it.first,
                    value = it.second
                )
            }
        }
        // This branch is the inverse of the other two: 300 gives celsius 26.85 and fahrenheit
        // 26.85 * 9 / 5 + 32 = 80.33, both before formatting.
        kelvin -> {
            listOf(
                celsius to NumberFormatter.format(value - 273.15, stringifyDecimals),
                fahrenheit to NumberFormatter.format(
                    ((value - 273.15) * 9 / 5) + 32,
                    stringifyDecimals
                )
            ).map {
                ToolInputableConversionItem(
                    inputItem = it.first,
                    value = it.second
                )
            }
        }
    }

    /**
     * Computed on each access. The when must cover every entry, so a new unit needs a title here
     * as well as its own branch in converted.
     */
    override val titleResId: Int get() = when (this) {
        celsius -> R.string.celcsius_including_degree
        fahrenheit -> R.string.fahrenheit_including_degree
        kelvin -> R.string.kelvin_including_degree
    }
}
