/*
 * Registers the beer color converter with a single tab, no measure type and live conversion turned
 * on. It opens beerColorConverterFragment.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterMethod
import app.tools.ui.ToolInputItem

data object BeerColorConverterTool : Tool<ToolBeerColorConverterMethod, ToolInputItem>() {

    override val titleResId = R.string.tool_beer_color_converter
    override val descriptionResId = R.string.tool_beer_color_converter_description

    /**
     * The method object itself is the only tab, so the tool never shows a tab choice.
     */
    override val tabs = listOf(ToolBeerColorConverterMethod)
    override val isLiveConversion = true
    override val measureType: MeasureType? = null

    override val navigation = R.id.beerColorConverterFragment
}
