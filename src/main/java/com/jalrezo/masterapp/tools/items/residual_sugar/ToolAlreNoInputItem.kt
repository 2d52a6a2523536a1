/*
 * Describes the six inputs of the residual sugar tool: an original and a current must weight, each
 * entered as a density plus the temperature it was read at, a correction factor for the simple
 * method and a total acid for the advanced one. Each constant gives its title, whether a density
 * reading can be imported into it, and, for the two densities, which temperature field belongs
 * with it.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolAlreNoInputItem : ToolInputItem {
    originalMustWeightDensity,
    originalMustWeightTemperature,
    currentMustWeightDensity,
    currentMustWeightTemperature,
    currentMustWeightCorrectionFactor,
    currentMustWeightTotalAcid,
    ;

    override val importableUnit: ReadingsUnit?
        get() =
            when (this) {
                originalMustWeightDensity, currentMustWeightDensity -> ReadingsUnit.Density
                else -> null
            }

    override val titleResId: Int get() =
        when (this) {
            originalMustWeightDensity -> R.string.measurement_units_density_full_name
            originalMustWeightTemperature -> TemperatureUnit.celsius.temperatureUnitResId
            currentMustWeightDensity -> R.string.measurement_units_density_full_name
            currentMustWeightTemperature -> TemperatureUnit.celsius.temperatureUnitResId
            currentMustWeightCorrectionFactor -> R.string.residual_sugar_correction_factor_title
            currentMustWeightTotalAcid -> R.string.residual_sugar_total_acid_title
        }

    override fun converted(value: Double): List<ToolInputableConversionItem>? = null

    /**
     * Only the densities have a partner; the fragment dereferences this with !!, so its must
     * weight conversion must never be given a temperature, factor or acid item.
     */
    override fun getAssociatedTemperatureField(): ToolAlreNoInputItem? =
        when (this) {
            originalMustWeightDensity -> originalMustWeightTemperature
            currentMustWeightDensity -> currentMustWeightTemperature
            else -> null
        }
}
