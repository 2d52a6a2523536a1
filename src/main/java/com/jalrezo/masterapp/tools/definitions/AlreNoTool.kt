/*
 * Declares the residual-sugar Zalveza tool, with one tab per ToolAlreNoMethod entry in declaration
 * order. It converts on demand rather than live, and it opens the fragment at R.id.alreNoFragment.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod

/**
 * Zalveza tool whose tabs are all ToolAlreNoMethod entries (the flavours name it MustWeightConverterTool).
 */
data object AlreNoTool : Tool<ToolAlreNoMethod, ToolInputItem>() {
    override val titleResId = R.string.tool_residual_sugar_title
    override val descriptionResId = R.string.tool_residual_sugar_description
    /**
     * Adding an entry to ToolAlreNoMethod adds a tab here.
     */
    override val tabs = ToolAlreNoMethod.entries
    override val isLiveConversion = false
    override val measureType = MeasureType.zalveza
    override val navigation = R.id.alreNoFragment
}
