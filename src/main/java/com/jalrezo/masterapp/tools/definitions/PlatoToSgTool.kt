/*
 * Registers the Plato to specific gravity tool with a single ToolPlatoToSGMethod tab and a
 * densitymeter measure type, like the beer alcohol tool. Live conversion is on, and the
 * destination is platoToSgConversionFragment.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGMethod
import app.tools.ui.ToolInputItem

data object PlatoToSgTool : Tool<ToolPlatoToSGMethod, ToolInputItem>() {

    override val titleResId = R.string.tool_plato_to_gravity
    override val descriptionResId = R.string.tool_plato_to_gravity_description

    override val tabs = listOf(ToolPlatoToSGMethod)
    override val isLiveConversion = true
    override val measureType = MeasureType.densitymeter

    override val navigation = R.id.platoToSgConversionFragment
}
