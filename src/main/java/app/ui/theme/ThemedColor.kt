package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The colour resource [id] in the current (light or dark) theme. */
@Composable
fun themedColor(id: Int): Color = colorResource(id)
