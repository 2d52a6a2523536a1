/*
 * Declares the tool's only input, a NaCl concentration that can be imported as sodium chloride
 * grams per liter.
 */
package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem

@Keep
enum class FreezingPointNaClInputItem : ToolInputItem {
    naclConcentration;

    override val titleResId: Int
        get() = R.string.tool_freezing_point_nacl_input_title

    override val importableUnit: ReadingsUnit
        get() = ReadingsUnit.SodiumChlorideGramsPerLiter

    /**
     * Returning null means this input offers no conversions into other units.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem>? = null
}
