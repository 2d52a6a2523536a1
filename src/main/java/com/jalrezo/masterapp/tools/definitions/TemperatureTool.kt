/*
 * Describes the temperature converter as a singleton tool. Its title, description and navigation
 * destination are fixed resource ids, live conversion is on, and no measure type is set.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorMethod
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod

data object TemperatureTool : Tool<ToolMethod, ToolInputItem>() {
    override val isLiveConversion: Boolean get() = true
    override val measureType: MeasureType? get() = null
    override val titleResId: Int get() = R.string.temperature
    override val descriptionResId: Int? get() = R.string.temperature_calculator_description
    override val navigation: Int get() = R.id.temperatureConversionFragment
    /**
     * A one-element list, so the tool shows a single calculator method.
     */
    override val tabs: List<ToolMethod> get() = listOf(ToolTemperatureCalculatorMethod)
}
