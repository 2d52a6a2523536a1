/*
 * Lists the two inputs of the Brix acid correction, Brix and citric acid. Neither converts into
 * the other, since converted returns null. Only Brix names a reading unit that can be imported.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import androidx.annotation.Keep

@Keep
enum class ToolBrixAcidInputItem : ToolInputItem {
    brix,
    citricAcid,
    ;

    override fun converted(
        value: Double,
    ): List<ToolInputableConversionItem>? = null

    override val importableUnit: ReadingsUnit?
        get() = when (this) {
            brix -> ReadingsUnit.Brix
            citricAcid -> null
        }

    override val titleResId: Int
        get() = when (this) {
            brix -> R.string.measurement_units_brix_full_name
            citricAcid -> R.string.citric_acid_title
        }
}
