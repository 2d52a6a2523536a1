/*
 * Lists the three values the immersion calculator asks for. Each entry supplies its title string,
 * and TDS alone can be filled from a stored reading.
 */
package com.jalrezo.masterapp.tools.items.coffee.methods.immersion

import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

import androidx.annotation.Keep

import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ImmersionBrewingMethodInputItems : ToolInputItem {

    tds,

    brewedWater,

    coffeeBeans;

    /**
     * Only tds maps to the TDS reading unit; both weights return null, so they can only be typed
     * in.
     */
    override val importableUnit: ReadingsUnit?
        get() = when (this) {
            tds -> ReadingsUnit.TotalDissolvedSolids
            else -> null
        }

    override val titleResId: Int
        get() = when (this) {
            tds -> R.string.tds_percentage
            brewedWater -> R.string.brewed_water_g
            coffeeBeans -> R.string.coffee_beans_g
        }

    /**
     * No entry offers unit conversions, so every value is used as entered.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem>? = null
}
