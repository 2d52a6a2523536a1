/*
 * Thin composable accessors for the style screens. resolveColor wraps colorResource, and both
 * top-bar functions return appTopBarColors, so every bar shares one colour set. CornerRadius holds
 * a fixed card radius.
 */
package app.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Theme accessors the style screens (app/projects/styles) call, written from their callers and
 * pointed at the app's own (colour resources, appTopBarColors).
 */

/** A colour resource's colour. */
@Composable
fun resolveColor(id: Int): Color = colorResource(id)

/** The app's top bar colours (appTopBarColors). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarColors(): TopAppBarColors = appTopBarColors()

/** The app's top bar colours (appTopBarColors), as the centred bars name them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appTopAppBarColors(): TopAppBarColors = appTopBarColors()

/** Corner radii of the design system. */
object CornerRadius {
    // Fixed at 12dp here and independent of Dimens.cardCornerRadius, which CardShape uses;
    // changing one does not change the other.
    val card: Dp = 12.dp
}
