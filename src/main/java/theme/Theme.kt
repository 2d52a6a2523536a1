package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The colour resource [id] in the current theme. */
@Composable
fun getThemeColor(id: Int): Color = colorResource(id)

/** The colour resource [id] in the current theme. */
@Composable
fun colorFromResource(id: Int): Color = colorResource(id)
