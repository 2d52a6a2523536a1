/*
 * Registers the length converter, one of the four tools that Tool.availableTools adds for every
 * app. It has one tab, no measure type and live conversion, and it opens lengthConversionFragment.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthCalculatorMethod
import app.tools.ui.ToolInputItem

data object LengthConversionTool : Tool<ToolLengthCalculatorMethod, ToolInputItem>() {

    override val titleResId = R.string.length
    override val descriptionResId = R.string.tool_length_description

    override val tabs = listOf(ToolLengthCalculatorMethod)
    override val isLiveConversion = true
    override val measureType: MeasureType? = null

    override val navigation = R.id.lengthConversionFragment
}
