/*
 * Declares the four fields of the Brix correction calculator, and each entry overrides its members
 * in its own body. Every entry returns null from converted, so typing into a field fills no other
 * field. Only brix gives an importable unit.
 */
package com.jalrezo.masterapp.tools.items.zalveza_brix_correction

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

@Keep
enum class ToolZalvezaBrixCorrectionInputItem(@StringRes override val titleResId: Int) : ToolInputItem {
    brix(R.string.brix_wri) {
        // This is the only entry that names a unit, ReadingsUnit.Brix.
        override val importableUnit: ReadingsUnit? = ReadingsUnit.Brix
        override fun converted(value: Double): List<ToolInputableConversionItem>? = null
    },
    /**
     * When this field is empty, the calculator falls back to 1.03.
     */
    zalraNexFactor(R.string.wort_correction_factor) {
        override val importableUnit: ReadingsUnit? = null
        override fun converted(value: Double): List<ToolInputableConversionItem>? = null
    },
    /**
     * Under the Plato method this value is used as typed.
     */
    originalGravityPlato(R.string.original_gravity_plato) {
        override val importableUnit: ReadingsUnit? = null
        override fun converted(value: Double): List<ToolInputableConversionItem>? = null
    },
    /**
     * Under the specific gravity method this value is converted to Plato before it is calculated.
     */
    originalGravitySG(R.string.original_gravity_specific_gravity) {
        override val importableUnit: ReadingsUnit? = null
        override fun converted(value: Double): List<ToolInputableConversionItem>? = null
    },
}
