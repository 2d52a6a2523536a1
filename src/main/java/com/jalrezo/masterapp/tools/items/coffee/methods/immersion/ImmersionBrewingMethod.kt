/*
 * Describes an immersion brew as a serializable singleton. It hands its input enum and description
 * strings to the base class, fixes target ranges for extraction, ratio and TDS, and turns entered
 * readings into extraction yield and brew ratio.
 */
package com.jalrezo.masterapp.tools.items.coffee.methods.immersion

import androidx.annotation.Keep

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.coffee.methods.CoffeeBrewingMethod

import kotlinx.serialization.Serializable

@Keep
@Serializable
data object ImmersionBrewingMethod :
    CoffeeBrewingMethod<ImmersionBrewingMethodInputItems>(
        inputItems = ImmersionBrewingMethodInputItems.entries,
        descriptionTitleResId = R.string.french_description_title,
        descriptionTextResId = R.string.french_description_content,
    ) {

    override val extractionRange: ClosedFloatingPointRange<Double> =
        18.0..22.0
    override val ratioRange: ClosedFloatingPointRange<Double> =
        15.0..17.0
    override val tdsValueRange: ClosedFloatingPointRange<Double> =
        1.15..1.4

    // Extraction yield in percent, capped at 100; negative results give NaN.
    fun calculateExtract(tds: Double, brewedWater: Double, coffeeBeans: Double): Double {
        // TDS percent becomes a fraction, scales brewed water to dissolved mass per dose, and is
        // divided by one minus that fraction; e.g. TDS 1.3, water 250, beans 15 gives about 21.95.
        val doubleCalcResult =
            ((tds / 100.0) * brewedWater) / coffeeBeans / (1 - (tds / 100.0)) * 100.0
        // A NaN from 0/0 passes the filter unchanged; zero beans with positive TDS gives infinity,
        // which the cap turns into 100.
        return doubleCalcResult
            .takeIf { it.isNaN() || it >= 0 }
            ?.coerceAtMost(100.0)
            ?: Double.NaN
    }

    /**
     * For example, 250 water over 15 beans gives about 16.7, inside ratioRange.
     */
    fun calculateRatio(brewedWater: Double, coffeeBeans: Double) =
        brewedWater / coffeeBeans
}
