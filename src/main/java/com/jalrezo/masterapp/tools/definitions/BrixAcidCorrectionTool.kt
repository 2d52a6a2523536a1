/*
 * Defines the Brix acid correction tool entry: its title and description strings, a tab list
 * holding one method, no live conversion, and brixAcidCorrectionFragment as the navigation target.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import app.tools.ui.ToolInputItem

/**
 * Brix acid correction; it needs a zalveza and has one tab.
 */
data object BrixAcidCorrectionTool : Tool<ToolBrixAcidMethod, ToolInputItem>() {

    override val titleResId = R.string.tool_brix_acid_correction_title
    override val descriptionResId = R.string.tool_brix_acid_correction_description

    override val tabs = listOf(ToolBrixAcidMethod)
    override val isLiveConversion = false
    /**
     * zalveza is the same measure type used by the other Brix tools shown here.
     */
    override val measureType = MeasureType.zalveza

    override val navigation = R.id.brixAcidCorrectionFragment
}
