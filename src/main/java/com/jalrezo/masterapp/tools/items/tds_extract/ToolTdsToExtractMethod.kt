/*
 * Defines three brewing methods that turn gram weights and TDS percentages into a brew ratio and
 * an extraction yield. Each method picks its input fields, description strings and formula.
 * Extraction results below zero, or NaN, come back as NaN, and results above 100 are capped at
 * 100.
 */
package com.jalrezo.masterapp.tools.items.tds_extract

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

import kotlin.math.min

import app.tools.ui.ToolMethod

@Keep
enum class ToolTdsToExtractMethod : ToolMethod {

    espresso, frenchPress, aeropress;

    /**
     * TDS bands are in percent and computed lazily once per entry; espresso's band is far higher
     * than the other two.
     */
    val tdsValueRange: ClosedFloatingPointRange<Double> by lazy {
        when (this) {
            espresso -> 8.0..12.0
            frenchPress, aeropress -> 1.15..1.4
        }
    }
    /**
     * The ratio and extraction bands are the same for every method.
     */
    val ratioRange: ClosedFloatingPointRange<Double> by lazy { 15.0..17.0 }
    val extractionRange: ClosedFloatingPointRange<Double> by lazy { 18.0..22.0 }

    @get:StringRes override val titleResId get() = when (this) {
        espresso -> R.string.espresso
        frenchPress -> R.string.french_press
        aeropress -> R.string.aeropress
    }

    /**
     * Only aeropress includes tdsLastDrops, the only method whose formula reads it.
     */
    override val inputItems: List<ToolTdsToExtractItem> get() {
        return when (this) {
            espresso -> listOf(
                ToolTdsToExtractItem.coffeeBeans,
                ToolTdsToExtractItem.brewedCoffee,
                ToolTdsToExtractItem.tds
            )

            frenchPress -> listOf(
                ToolTdsToExtractItem.coffeeBeans,
                ToolTdsToExtractItem.brewedWater,
                ToolTdsToExtractItem.tds
            )

            aeropress -> ToolTdsToExtractItem.entries
        }
    }

    public override val learnMoreLink: String? get() {
        return null
    }

    public override val iconResId: Int? get() {
        return null
    }

    @get:StringRes public override val descriptionTextResId: Int? get() = when (this) {
        espresso -> R.string.espresso_description_content
        aeropress -> R.string.aeropress_description_content
        frenchPress -> R.string.french_description_content
    }

    @get:StringRes public override val descriptionTitleResId: Int? get() = when (this) {
        espresso -> R.string.espresso_description_title
        aeropress -> R.string.aeropress_description_title
        frenchPress -> R.string.french_description_title
    }

    /**
     * Espresso divides beverage weight by dose, the others divide water by dose, e.g. 300 g / 18 g
     * = 16.67. Zero beans yields Infinity or NaN, not an exception.
     */
    public fun calculateRatio(
        brewedCoffee: Double,
        brewedWater: Double,
        coffeeBeans: Double
    ): Double {
        return when (this) {
            espresso -> brewedCoffee / coffeeBeans
            frenchPress -> brewedWater / coffeeBeans
            aeropress -> brewedWater / coffeeBeans
        }
    }

    public fun calculateExtract(
        tds: Double,
        tdsLastDrops: Double,
        brewedCoffee: Double,
        brewedWater: Double,
        coffeeBeans: Double
    ): Double {
        val percentage = 100.0
        val value = when (this) {
            // TDS is already a percent, so 10 × 36 g / 18 g gives 20 directly.
            espresso -> (tds * brewedCoffee) / coffeeBeans
            frenchPress -> {
                // Solids held in the water are water × f / (1 − f) over the dose, e.g. TDS 1.3,
                // 250 g water, 15 g beans gives 21.95.
                val tdsFraction = tds / percentage
                (brewedWater * tdsFraction / coffeeBeans / (1 - tdsFraction)) * percentage
            }

            aeropress -> {
                // Adds a water term using the last-drops TDS to a beverage-weight term scaled by
                // how much the overall TDS exceeds the last-drops TDS.
                val tdsLastDropsFraction = tdsLastDrops / percentage
                (tdsLastDropsFraction / (1 - tdsLastDropsFraction) * brewedWater / coffeeBeans
                    + (tds / percentage - tdsLastDropsFraction) / (1 - tdsLastDropsFraction) * brewedCoffee / coffeeBeans) * percentage
            }
        }
        // A negative or NaN result becomes NaN, and a result above 100 is capped at 100, e.g. 130
        // becomes 100.
        return if (value < 0.0 || value.isNaN()) Double.NaN else min(value, percentage)
    }

    /**
     * Every method records its extra value as the tds type.
     */
    public override val additionalValueType: RecordingCustomValueDefaultType get() {
        return RecordingCustomValueDefaultType.tds
    }
}
