/*
 * Describes the weight converter as a singleton tool whose properties are all fixed getters:
 * resource ids for title, description and destination, live conversion enabled, and no measure
 * type.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorMethod
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod

data object WeightConversionTool : Tool<ToolMethod, ToolInputItem>() {
    override val isLiveConversion: Boolean get() = true
    override val measureType: MeasureType? get() = null
    override val titleResId: Int get() = R.string.weight
    override val descriptionResId: Int? get() = R.string.tool_weight_description
    override val navigation: Int get() = R.id.weightConversionFragment
    /**
     * A single tab holding the weight calculator method.
     */
    override val tabs: List<ToolMethod> get() = listOf(ToolWeightCalculatorMethod)
}
