/*
 * Converts a weight typed in one unit into every other unit of the enum, using milligrams as the
 * common base. converted() first turns the input into milligrams with milligramBase, then each
 * other entry divides that base back into its own unit with calculateBasedOnMilligram and formats
 * the result. Each call is independent and keeps no state.
 */
package com.jalrezo.masterapp.tools.items.weight_calculator

import formatting.NumberFormatter
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolWeightCalculatorInputItem : ToolInputItem {
    kilogram,
    gram,
    milligram,
    pound,
    ounce;

    // Converts a value given in milligrams into this unit
    private fun calculateBasedOnMilligram(milligramBase: Double): Double =
        when (this) {
            kilogram -> milligramBase / 1_000_000.0
            gram -> milligramBase / 1_000.0
            milligram -> milligramBase
            pound -> milligramBase / 453_592.0
            ounce -> milligramBase / 28_349.5
        }

    // Converts a value given in this unit into milligrams
    private fun milligramBase(inputValue: Double): Double =
        when (this) {
            // Each factor here must equal the divisor for the same unit in
            // calculateBasedOnMilligram, or converting into a unit and back would not return the
            // input.
            kilogram -> inputValue * 1_000_000.0
            gram -> inputValue * 1_000.0
            milligram -> inputValue
            pound -> inputValue * 453_592.0
            ounce -> inputValue * 28_349.5
        }

    override fun converted(value: Double): List<ToolInputableConversionItem> {
        // For 2 kilogram the base is 2,000,000 mg, so gram gets 2,000,000 / 1,000 = 2000 and pound
        // gets 2,000,000 / 453,592 ≈ 4.409 before formatting.
        val milligramBase = milligramBase(value)
        // The input's own unit is dropped, so the list holds the other four entries in declaration
        // order.
        return entries.mapNotNull { item ->
            if (item == this) {
                null
            } else {
                val convertedValue = item.calculateBasedOnMilligram(milligramBase)
                ToolInputableConversionItem(
                    item,
                    NumberFormatter.formatDecimal(convertedValue, decimalPlaces)
                )
            }
        }
    }

    override val titleResId: Int
        get() = when (this) {
            kilogram -> R.string.kilogram_with_unit
            gram -> R.string.gram_with_unit
            milligram -> R.string.milligram_with_unit
            pound -> R.string.pound_with_unit
            ounce -> R.string.ounce_with_unit
        }

    /**
     * Weight units have no matching reading unit, so nothing can be imported into this tool.
     */
    override val importableUnit: ReadingsUnit?
        get() = null

    companion object {
        /**
         * All weight results share this count of decimal places.
         */
        const val decimalPlaces = 2
    }
}
