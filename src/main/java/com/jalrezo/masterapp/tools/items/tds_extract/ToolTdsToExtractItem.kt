/*
 * Lists the input fields the TDS tool can show, each with its title string. Only the two TDS
 * percentage fields can be imported as TotalDissolvedSolids readings. The gram weights have no
 * importable unit, and no field offers conversions.
 */
package com.jalrezo.masterapp.tools.items.tds_extract

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.jalrezo.masterapp.R
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolTdsToExtractItem : ToolInputItem {

    coffeeBeans,
    brewedWater,
    brewedCoffee,
    tds,
    tdsLastDrops;

    @get:StringRes override val titleResId get() = when (this) {
        coffeeBeans -> R.string.coffee_beans_g
        brewedCoffee -> R.string.brewed_coffee_g
        tds -> R.string.tds_percentage
        brewedWater -> R.string.brewed_water_g
        tdsLastDrops -> R.string.tds_last_drops_percentage
    }

    /**
     * Null here means no field offers conversions, whatever value is passed.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem>? {
        return null
    }


    /**
     * The exhaustive when makes any new entry choose whether it can be imported.
     */
    override val importableUnit: ReadingsUnit? get() = when (this) {

        coffeeBeans, brewedCoffee, brewedWater -> null
        tds, tdsLastDrops -> ReadingsUnit.TotalDissolvedSolids

    }
}
