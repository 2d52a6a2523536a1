/*
 * Describes the volume converter as a singleton tool. Its title, description and destination come
 * back as resource ids, live conversion is enabled, and the measure type is null.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorMethod
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod

data object VolumeConversionTool : Tool<ToolMethod, ToolInputItem>() {
    override val isLiveConversion: Boolean get() = true
    override val measureType: MeasureType? get() = null
    override val titleResId: Int get() = R.string.volume
    override val descriptionResId: Int? get() = R.string.tool_volume_description
    override val navigation: Int get() = R.id.volumeConversionFragment
    /**
     * Only the volume calculator method is offered as a tab.
     */
    override val tabs: List<ToolMethod> get() = listOf(ToolVolumeCalculatorMethod)
}
