/*
 * Lists the two values the Brix-to-TDS methods read, and gives each a title string and, for the
 * Brix only, a reading unit it can be imported from.
 */
package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolBrixToTdsInputItem: ToolInputItem {
    brix,
    tdsFactor;

    override val titleResId: Int get() = when(this){
        brix -> R.string.brix
        tdsFactor -> R.string.factor
    }

    override val importableUnit: ReadingsUnit? get() = when(this){
        brix -> ReadingsUnit.Brix
        tdsFactor -> null
    }

    /**
     * Neither input offers alternative conversions of a typed value.
     */
    override fun converted(d: Double): List<ToolInputableConversionItem>? = null

}
