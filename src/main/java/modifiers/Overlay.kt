package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** Draws the element in its own offscreen layer, so an overlay image blends over what lies under it. */
fun Modifier.overlay(): Modifier = graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
