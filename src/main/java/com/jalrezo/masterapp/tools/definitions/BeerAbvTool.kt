/*
 * Registers the beer alcohol tool with one tab per ToolBeerAbvMethod entry, a densitymeter measure
 * type, no live conversion and beerAbvFragment as its destination. Adding an enum entry adds a
 * tab.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import app.tools.ui.ToolInputItem

data object BeerAbvTool : Tool<ToolBeerAbvMethod, ToolInputItem>() {

    override val titleResId = R.string.alcohol
    override val descriptionResId = R.string.tool_beer_abv_description

    override val tabs = ToolBeerAbvMethod.entries
    override val isLiveConversion = false
    override val measureType = MeasureType.densitymeter

    override val navigation = R.id.beerAbvFragment
}
