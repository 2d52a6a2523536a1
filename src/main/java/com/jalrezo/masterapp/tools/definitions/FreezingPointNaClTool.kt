/*
 * Registers the sodium chloride freezing point tool. It gets a tab for each
 * FreezingPointNaClMethod entry in declaration order, the zalveza measure type, no live conversion
 * and the freezingPointNaClFragment destination.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import app.tools.ui.ToolInputItem

data object FreezingPointNaClTool : Tool<FreezingPointNaClMethod, ToolInputItem>() {

    override val titleResId = R.string.tool_freezing_point_nacl_title
    override val descriptionResId = R.string.tool_freezing_point_nacl_description

    override val tabs = FreezingPointNaClMethod.entries
    override val isLiveConversion = false
    override val measureType = MeasureType.zalveza

    override val navigation = R.id.freezingPointNaClFragment
}
