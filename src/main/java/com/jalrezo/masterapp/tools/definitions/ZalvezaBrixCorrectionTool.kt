/*
 * Declares the Zalveza Brix correction tool with fixed title and description strings, no live
 * conversion and its own fragment destination.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod

/**
 * Zalveza tool whose tabs are all ToolZalvezaBrixCorrectionMethod entries.
 */
data object ZalvezaBrixCorrectionTool : Tool<ToolZalvezaBrixCorrectionMethod, ToolInputItem>() {
    override val titleResId = R.string.tool_zalveza_brix_correction_title
    override val descriptionResId = R.string.tool_zalveza_brix_correction_description
    /**
     * Tabs follow ToolZalvezaBrixCorrectionMethod's entries in declaration order, so a new entry
     * adds a tab.
     */
    override val tabs = ToolZalvezaBrixCorrectionMethod.entries
    override val isLiveConversion = false
    override val measureType = MeasureType.zalveza
    override val navigation = R.id.zalvezaBrixCorrectionFragment
}
