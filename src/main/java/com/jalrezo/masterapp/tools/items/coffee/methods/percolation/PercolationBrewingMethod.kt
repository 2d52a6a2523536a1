/*
 * Describes a percolation brew as a serializable singleton. It uses beverage-based ranges: TDS
 * around 8–12 and ratio 1.5–2.5. Yield and ratio are computed from TDS, brewed coffee weight and
 * dose.
 */
package com.jalrezo.masterapp.tools.items.coffee.methods.percolation

import androidx.annotation.Keep

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.coffee.methods.CoffeeBrewingMethod

import kotlinx.serialization.Serializable

@Keep
@Serializable
data object PercolationBrewingMethod :
    CoffeeBrewingMethod<PercolationBrewingMethodInputItems>(
        inputItems = PercolationBrewingMethodInputItems.entries,
        descriptionTitleResId = R.string.espresso_description_title,
        descriptionTextResId = R.string.espresso_description_content,
    ) {

    override val extractionRange: ClosedFloatingPointRange<Double> =
        18.0..22.0
    // Beverage weight over dose (see calculateRatio), not water over coffee as in the other methods.
    override val ratioRange: ClosedFloatingPointRange<Double> =
        1.5..2.5
    /**
     * Far above the immersion and mixed-phase TDS range, matching the concentrated beverage this
     * method measures.
     */
    override val tdsValueRange: ClosedFloatingPointRange<Double> =
        8.0..12.0

    // Extraction yield in percent, capped at 100; negative results give NaN.
    fun calculateExtract(tds: Double, brewedCoffee: Double, coffeeBeans: Double): Double {
        // TDS stays in percent, so the product over dose is already a percentage, with no
        // one-minus-TDS correction; e.g. TDS 10, coffee 36, beans 18 gives 20.
        val doubleCalcResult = (tds * brewedCoffee) / coffeeBeans
        return doubleCalcResult
            .takeIf { it.isNaN() || it >= 0 }
            ?.coerceAtMost(100.0)
            ?: Double.NaN
    }

    /**
     * For example, 36 coffee over 18 beans gives 2.0, inside ratioRange.
     */
    fun calculateRatio(brewedCoffee: Double, coffeeBeans: Double) =
        brewedCoffee / coffeeBeans
}
