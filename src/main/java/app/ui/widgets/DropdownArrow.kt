/*
 * Draws the forward-arrow drawable at 12dp, tinted from a colour resource. The default tint is the
 * ghost small button's font colour.
 */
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

/**
 * The small arrow after a link or drop-down label, tinted with [colorRes]. (Missing from the tree;
 * written from its caller, FullscreenButtonContent.)
 */
@Composable
fun DropdownArrow(modifier: Modifier = Modifier, colorRes: Int = R.color.fontGhostSmallButton) {
    // The 12dp size is appended after the caller's modifier, so a size the caller set earlier in
    // the chain constrains it and wins.
    Image(
        painter = painterResource(R.drawable.ic_baseline_arrow_forward_ios),
        contentDescription = null,
        modifier = modifier.size(12.dp),
        colorFilter = ColorFilter.tint(colorResource(colorRes)),
    )
}
