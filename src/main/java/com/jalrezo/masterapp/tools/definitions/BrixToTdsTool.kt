/*
 * Registers the TDS tool. Every ToolBrixToTdsMethod entry becomes a tab, input is measured with a
 * zalveza, conversion is not live, and the tool opens brixToTdsFragment.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsMethod
import app.tools.ui.ToolInputItem

data object BrixToTdsTool : Tool<ToolBrixToTdsMethod, ToolInputItem>() {

    override val titleResId = R.string.tds
    override val descriptionResId = R.string.tool_brix_to_tds_description

    override val tabs = ToolBrixToTdsMethod.entries
    override val isLiveConversion = false
    override val measureType = MeasureType.zalveza

    override val navigation = R.id.brixToTdsFragment
}
