package com.jalrezo.masterapp.tools.definitions

import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethod

/**
 * Coffee tool offering only the percolation brewing method as its single tab (the flavours name
 * it ExtractionYieldTool).
 */
data object CoffeeExtractionTool : CoffeeTool<PercolationBrewingMethod, ToolInputItem>(
    R.string.coffee_extraction,
    R.string.coffee_extraction_description,
    listOf(PercolationBrewingMethod)
)
