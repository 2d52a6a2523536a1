/*
 * The range's upper end is srmColors' last index, so a list of n colours gives (0, n-1).
 */
package app.color

import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem

/** The beer colour scale: the SRM range the colour converter's colours span (0 to 40). */
object BeerColorScale {
    val defaultSrmRange: Pair<Int, Int> = 0 to ToolBeerColorConverterInputItem.srmColors().lastIndex
}
