/*
 * Describes a mixed-phase brew as a serializable singleton with the same target ranges as
 * immersion. Its yield formula combines two TDS readings with the weights of brewed water and
 * brewed coffee, and its ratio uses brewed water over beans.
 */
package com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase

import androidx.annotation.Keep

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.coffee.methods.CoffeeBrewingMethod

import kotlinx.serialization.Serializable

@Keep
@Serializable
data object MixedPhasesMethod :
    CoffeeBrewingMethod<MixedPhasesMethodInputItems>(
        inputItems = MixedPhasesMethodInputItems.entries,
        descriptionTitleResId = R.string.aeropress_description_title,
        descriptionTextResId = R.string.aeropress_description_content,
    ) {

    override val extractionRange: ClosedFloatingPointRange<Double> =
        18.0..22.0
    override val ratioRange: ClosedFloatingPointRange<Double> =
        15.0..17.0
    override val tdsValueRange: ClosedFloatingPointRange<Double> =
        1.15..1.4

    // Extraction yield in percent, capped at 100; negative results give NaN.
    fun calculateExtract(
        tds: Double,
        tdsLastDrops: Double,
        brewedCoffee: Double,
        brewedWater: Double,
        coffeeBeans: Double,
    ): Double {
        // The first term applies the last-drops TDS to all brewed water. The second applies the
        // excess of tds over tdsLastDrops to the brewed coffee. Both are divided by beans and by
        // one minus the last-drops fraction. E.g. tds 1.3, last drops 0.5, coffee 200, water 250,
        // beans 15 gives about 19.1.
        val doubleCalcResult =
            (((tdsLastDrops / 100.0) / (1 - (tdsLastDrops / 100.0))) * brewedWater / coffeeBeans
                    + ((tds / 100.0) - (tdsLastDrops / 100.0)) / (1 - (tdsLastDrops / 100.0)) *
                    brewedCoffee / coffeeBeans) * 100.0

        // If tds is below tdsLastDrops, the second term is negative and can pull the sum below
        // zero, which then yields NaN.
        return doubleCalcResult
            .takeIf { it.isNaN() || it >= 0 }
                ?.coerceAtMost(100.0)
            ?: Double.NaN
    }

    fun calculateRatio(brewedWater: Double, coffeeBeans: Double) =
        brewedWater / coffeeBeans
}
