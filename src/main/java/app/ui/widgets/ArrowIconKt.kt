/*
 * Draws the drop-up arrow drawable as a tinted image. The JvmName annotation gives Java callers
 * the class name ArrowIconKt.
 */
@file:JvmName("ArrowIconKt")

package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The drop-up arrow tinted with the body font colour, at the shared info-icon size whatever [size] is. */
@Composable
fun ArrowDropUpIcon(size: Float = iconSize) {
    // Always sized from the shared iconSize constant; the ColorFilter tint recolours every
    // non-transparent pixel of the drawable.
    Image(
        painterResource(R.drawable.icv_arrrow_drop_up), "", Modifier.size(iconSize.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.fontBody)),
    )
}
