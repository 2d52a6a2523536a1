/*
 * Lists seven length units and converts a value in one unit into all the others. converted
 * multiplies the value by the unit's micron factor in micronBase. It then divides by each target
 * unit's factor in calculateBasedOnMicron. For example, 2 inch becomes 50,800 micron, and 50,800 /
 * 10,000 gives 5.08 centimeter.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import formatting.formatDecimal
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

@Keep
enum class ToolLengthCalculatorInputItem : ToolInputItem {
    meter,
    centimeter,
    millimeter,
    micron,
    inch,
    foot,
    yard;

    companion object {
        /**
         * Every converted value is formatted with this many decimals, so 0.0254 meter shows as
         * 0.03.
         */
        const val decimalPlaces = 2
    }


    override val titleResId: Int
        get() = when (this) {
            meter -> R.string.meter_with_unit
            centimeter -> R.string.centimeter_with_unit
            millimeter -> R.string.millimeter_with_unit
            micron -> R.string.micron_with_unit
            inch -> R.string.inch_with_unit
            foot -> R.string.foot_with_unit
            yard -> R.string.yard_with_unit
        }

    override val importableUnit: ReadingsUnit?
        get() = null

    override fun converted(value: Double): List<ToolInputableConversionItem> {
         val baseValue = micronBase(value)
        // The entry for this unit maps to null, and mapNotNull drops it, so the list holds the
        // other six units.
        return entries.mapNotNull { entry ->
            if (entry != this) {
                ToolInputableConversionItem(
                    inputItem = entry,
                    value = entry.calculateBasedOnMicron(baseValue).formatDecimal(decimalPlaces)
                )
            } else null
        }
    }

    /**
     * Each unit's factor here must equal its divisor in calculateBasedOnMicron; otherwise a round
     * trip through microns would not return the starting value.
     */
    private fun micronBase(inputValue: Double): Double {
        return when (this) {
            meter -> inputValue * 1_000_000
            centimeter -> inputValue * 10_000
            millimeter -> inputValue * 1_000
            micron -> inputValue
            inch -> inputValue * 25_400
            foot -> inputValue * 304_800
            yard -> inputValue * 914_400
        }
    }

    private fun calculateBasedOnMicron(micronBase: Double): Double {
        return when (this) {
            meter -> micronBase / 1_000_000
            centimeter -> micronBase / 10_000
            millimeter -> micronBase / 1_000
            micron -> micronBase
            inch -> micronBase / 25_400
            foot -> micronBase / 304_800
            yard -> micronBase / 914_400
        }
    }
}
