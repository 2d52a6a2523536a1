/*
 * Lists the five values the mixed-phase calculator needs. Each entry supplies its title string,
 * and both TDS entries can be filled from stored TDS readings.
 */
package com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase

import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

import androidx.annotation.Keep

import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class MixedPhasesMethodInputItems : ToolInputItem {

    tds,

    tdsLastDrops,

    brewedCoffee,

    brewedWater,

    coffeeBeans;

    override val importableUnit: ReadingsUnit?
        get() = when (this) {
            // tds and tdsLastDrops both take TDS readings; the three weights return null and must
            // be typed in.
            tds, tdsLastDrops -> ReadingsUnit.TotalDissolvedSolids
            else -> null
        }

    override val titleResId: Int
        get() = when (this) {
            tds -> R.string.tds_percentage
            tdsLastDrops -> R.string.tds_last_drops_percentage
            brewedCoffee -> R.string.brewed_coffee_g
            coffeeBeans -> R.string.coffee_beans_g
            brewedWater -> R.string.brewed_water_g
        }

    /**
     * No conversions are offered for any entry.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem>? = null
}
