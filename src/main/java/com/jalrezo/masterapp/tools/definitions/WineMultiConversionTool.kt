/*
 * Describes the gravity converter tool, backed by the wine multi-conversion method, as a singleton
 * with fixed resource ids, live conversion and a single tab.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionMethod
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod

data object WineMultiConversionTool : Tool<ToolMethod, ToolInputItem>() {
    override val isLiveConversion: Boolean get() = true
    /**
     * Unlike the temperature, volume and weight tools, this one carries a measure type: the
     * densitymeter entry.
     */
    override val measureType: MeasureType? get() = MeasureType.densitymeter
    override val titleResId: Int get() = R.string.tool_gravity_converter
    override val descriptionResId: Int? get() = R.string.tool_gravity_converter_description
    override val navigation: Int get() = R.id.wineMultiConversionFragment
    override val tabs: List<ToolMethod> get() = listOf(ToolWineMultiConversionMethod)
}
