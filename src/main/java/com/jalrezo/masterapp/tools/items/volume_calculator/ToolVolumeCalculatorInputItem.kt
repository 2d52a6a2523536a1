/*
 * Converts a volume in one of eleven metric or US customary units into every other unit by routing
 * it through milliliters. converted first turns the input into milliliters with milliliterBase on
 * the receiving unit. Each other unit then divides that amount by its own factor, and the result
 * is formatted with decimalPlaces. The two private when blocks must hold the same factor for each
 * unit, or converting out and back would not return the starting value.
 */
package com.jalrezo.masterapp.tools.items.volume_calculator

import formatting.NumberFormatter
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolVolumeCalculatorInputItem : ToolInputItem {

    // Metric
    hectoliter, liter, milliliter,

    // US Customary
    usTeaspoon, usTablespoon, usOunce, usCup, usPint, usQuart, usGallon, usBeerBarrel;

    /**
     * Multiplies by the unit's size in milliliters, so 2 liters becomes 2000.
     */
    private fun milliliterBase(inputValue: Double): Double = when (this) {
        hectoliter -> inputValue * 100000
        liter -> inputValue * 1000
        milliliter -> inputValue
        usTeaspoon -> inputValue * 4.92892
        usTablespoon -> inputValue * 14.7868
        usOunce -> inputValue * 29.5735
        usCup -> inputValue * 236.588
        usPint -> inputValue * 473.176
        usQuart -> inputValue * 946.353
        usGallon -> inputValue * 3785.41
        usBeerBarrel -> inputValue * 117347.844
    }

    /**
     * Reverse of milliliterBase using the same factors: 2000 milliliters gives 2000 / 236.588 ≈
     * 8.45 US cups.
     */
    private fun calculateBasedOnMilliliterBase(milliliterBase: Double) = when (this) {
        hectoliter -> milliliterBase / 100000
        liter -> milliliterBase / 1000
        milliliter -> milliliterBase
        usTeaspoon -> milliliterBase / 4.92892
        usTablespoon -> milliliterBase / 14.7868
        usOunce -> milliliterBase / 29.5735
        usCup -> milliliterBase / 236.588
        usPint -> milliliterBase / 473.176
        usQuart -> milliliterBase / 946.353
        usGallon -> milliliterBase / 3785.41
        usBeerBarrel -> milliliterBase / 117347.844
    }

    /**
     * Returns ten items in declaration order, skipping the receiving unit. milliliterBase(value)
     * is recomputed for each item rather than cached.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem> =
        entries.filter { it != this }.map { item: ToolVolumeCalculatorInputItem ->
            ToolInputableConversionItem(
                inputItem = item,
                value = NumberFormatter.format(
                    item.calculateBasedOnMilliliterBase(
                        milliliterBase(value)
                    ), decimalPlaces
                )
            )
        }

    /**
     * The when is exhaustive, so every new entry needs its own string resource here.
     */
    override val titleResId: Int get() = when (this) {
        hectoliter -> R.string.hectoliter_with_unit
        liter -> R.string.liter_with_unit
        milliliter -> R.string.milliliter_with_unit

        // US Customary
        usTeaspoon -> R.string.us_teaspoon_with_unit
        usTablespoon -> R.string.us_tablespoon_with_unit
        usOunce -> R.string.us_ounce_with_unit
        usCup -> R.string.us_cup_with_unit
        usPint -> R.string.us_pint_with_unit
        usQuart -> R.string.us_quart_with_unit
        usGallon -> R.string.us_gallon_with_unit
        usBeerBarrel -> R.string.us_beer_barrel_with_unit
    }

    companion object {
        /**
         * Precision shared by every formatted result in converted.
         */
        const val decimalPlaces = 2
    }

    /**
     * Null for every entry, so no volume unit here is tied to a ReadingsUnit.
     */
    override val importableUnit: ReadingsUnit? = null
}
