/*
 * Energy units kcal and kJ as a MeasureUnit, each with a unit label and a per-100-ml label
 * resource.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.model.units.MeasureUnit

@Keep
enum class EnergyUnit : MeasureUnit {
    Kcal,
    Kj,
    ;

    override val stringResId: Int get() {
        return when (this) {
            Kcal -> R.string.energy_kcal_unit
            Kj -> R.string.energy_kj_unit
        }
    }

    /**
     * Neither unit has an API name, so both return null.
     */
    override fun apiName(): String? {
        return null
    }

    fun getUnitPerMlResId(): Int {
        return when (this) {
            Kcal -> R.string.energy_kcal_per_100_ml
            Kj -> R.string.energy_kj_per_100_ml
        }
    }
}
