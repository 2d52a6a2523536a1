/*
 * Lists the four gravity inputs of the beer ABV tool, original and final for both Plato and
 * specific gravity, and maps each one to its import unit and its label.
 */
package com.jalrezo.masterapp.tools.items.beer_abv

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

@Keep
enum class ToolBeerAbvItem : ToolInputItem {
    originalGravityPlato,
    finalGravityPlato,

    originalGravitySpecificGravity,
    finalGravitySpecificGravity;

    /**
     * Plato entries import as Plato and specific-gravity entries as SG2020, which matches the
     * readingsUnit of the method that lists them.
     */
    override val importableUnit: ReadingsUnit
        get() = when (this) {
            originalGravityPlato, finalGravityPlato -> ReadingsUnit.Plato
            originalGravitySpecificGravity, finalGravitySpecificGravity -> ReadingsUnit.SG2020
        }

    override val titleResId: Int
        get() = when (this) {
            originalGravityPlato -> R.string.original_gravity_plato
            finalGravityPlato -> R.string.final_gravity_plato

            originalGravitySpecificGravity -> R.string.original_gravity_specific_gravity
            finalGravitySpecificGravity -> R.string.final_gravity_specific_gravity
        }

    /**
     * Returns null, so these inputs offer no converted alternatives.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem>? = null
}
