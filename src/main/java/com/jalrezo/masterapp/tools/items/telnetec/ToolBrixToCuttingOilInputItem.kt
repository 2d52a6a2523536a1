/*
 * Names the two inputs of the cutting-oil calculation and gives each a title string. Only the Brix
 * has a reading unit it can be imported from, and neither input offers conversions.
 */
package com.jalrezo.masterapp.tools.items.telnetec

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ToolBrixToCuttingOilInputItem: ToolInputItem {
    brix,
    factor;

    override val titleResId: Int get() = when(this){
        brix -> R.string.brix
        factor -> R.string.factor
    }

    override val importableUnit: ReadingsUnit? get() = when(this){
        brix -> ReadingsUnit.Brix
        factor -> null
    }

    override fun converted(d: Double): List<ToolInputableConversionItem>? = null

}
