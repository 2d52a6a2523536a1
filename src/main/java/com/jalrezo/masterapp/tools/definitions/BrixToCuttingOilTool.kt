package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilMethod
import app.tools.ui.ToolInputItem

/**
 * Converts Brix to cutting oil concentration; it needs a zalveza and has one tab.
 */
data object BrixToCuttingOilTool : Tool<ToolBrixToCuttingOilMethod, ToolInputItem>() {

    override val titleResId = R.string.cutting_oil
    override val descriptionResId = R.string.tool_telnetec_description

    override val tabs = listOf(ToolBrixToCuttingOilMethod)
    /**
     * Not live, so the conversion runs on request.
     */
    override val isLiveConversion = false
    override val measureType = MeasureType.zalveza

    override val navigation = R.id.brixToCuttingOilFragment
}
