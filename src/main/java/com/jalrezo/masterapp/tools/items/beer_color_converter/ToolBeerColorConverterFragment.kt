/*
 * Shows the beer colour converter screen: a shared ConverterResultMap holds the typed values, and
 * its SRM entry drives a coloured swatch above the inputs. The SRM text is rounded, turned into an
 * ARGB colour by ToolBeerColorConverterInputItem.colorForSrm and faded in or out, while ToolScreen
 * renders the single converter method against the same map. Selecting a method clears the map,
 * which returns the swatch to its dimmed state.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.tools.ui.ToolComposables
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.tools.definitions.BeerColorConverterTool
import converter.ConverterResultMap
import shapes.AppShapes
import kotlin.math.roundToInt

class ToolBeerColorConverterFragment : ComposeListFragment<NoViewModel>() {

  private val noViewModel: NoViewModel by viewModels()

  override fun getViewModel() = noViewModel

  @Composable
  override fun ComposeView() {
    // Remembered so the same map survives recomposition; the swatch reads from it and ToolScreen
    // writes into it.
    val results = remember { ConverterResultMap() }

    // The SRM field is rounded to a whole number for the swatch only; unparsable or empty text
    // yields null, which dims the swatch.
    val srm = results[ToolBeerColorConverterInputItem.srm]
      .parseDouble()
      ?.roundToInt()

    // With no SRM the target is colorForSrm(0), which is opaque white, so together with the 0.3
    // alpha an empty field shows a faint white bar.
    val beerColor by animateColorAsState(
      targetValue = Color(ToolBeerColorConverterInputItem.colorForSrm(srm ?: 0)),
      animationSpec = tween(250),
    )
    val colorAlpha by animateFloatAsState(
      targetValue = if (srm != null) 1f else 0.3f,
      animationSpec = tween(250),
    )

    ToolComposables.ToolScreen(
      tool = BeerColorConverterTool,
      interactableMutableStates = remember { mutableStateOf(listOf(ToolBeerColorConverterMethod)) },
      converterResults = results,
      headerContent = {
        Box(Modifier.fillMaxWidth().height(64.dp).background(beerColor.copy(alpha = colorAlpha), AppShapes.input))
      },
      onSelect = { results.clear() },
    )
  }
}
