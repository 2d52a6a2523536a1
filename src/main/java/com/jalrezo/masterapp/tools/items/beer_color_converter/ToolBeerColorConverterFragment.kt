package com.jalrezo.masterapp.tools.items.beer_color_converter

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import app.ui.beercolor.HiltBaseBeerColorFragment
import app.ui.buttons.ResetButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.parseDoubleOrNull
import dimensions.contentSpacing
import helpers.resourceColor
import resultmaps.ConverterResultMap
import kotlin.math.roundToInt

class ToolBeerColorConverterFragment :
  HiltBaseBeerColorFragment<NoViewModel>() {

  override val viewModel: NoViewModel by viewModels()

  @Composable
  override fun ComposeView() {
    // The map lives across recompositions only; it is not saved across configuration changes by
    // this code.
    val results = remember { ConverterResultMap() }

    // The SRM field is rounded to a whole number for the swatch only; unparsable or empty text
    // yields null, which drives the faded, hidden-result state below.
    val srm = results[ToolBeerColorConverterInputItem.srm]
      ?.parseDoubleOrNull()
      ?.roundToInt()

    // With no SRM the swatch targets the SRM 0 color (white) but stays dimmed at 0.3 alpha rather
    // than vanishing.
    val beerColor by animateColorAsState(
      targetValue = Color(ToolBeerColorConverterInputItem.colorForSrm(srm ?: 0)),
      animationSpec = tween(250),
    )
    val colorAlpha by animateFloatAsState(
      targetValue = if (srm != null) 1f else 0.3f,
      animationSpec = tween(250),
    )
    // Results fade fully out when SRM is absent, unlike the swatch, so stale numbers never show
    // against the placeholder color.
    val resultAlpha by animateFloatAsState(
      targetValue = if (srm != null) 1f else 0f,
      animationSpec = tween(250),
    )

    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(resourceColor(R.color.measureBackground))
        .padding(contentSpacing),
      verticalArrangement = Arrangement.spacedBy(contentSpacing),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      LazyColumn(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f),
        verticalArrangement = Arrangement.spacedBy(contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        inputBoxes(
          resultMap = results,
          colorAlpha = colorAlpha,
          resultAlpha = resultAlpha,
          beerColor = beerColor,
        )
      }

      // Clearing the shared map empties every field, which turns srm null and triggers the
      // fade-out animations.
      ResetButton { results.clear() }
    }
  }
}
