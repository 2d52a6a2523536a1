/*
 * A Compose content lambda with a RowScope receiver, meant to be passed as the body of a
 * fullscreen text button. It places its own inner Row so the icon, the label and the arrow are
 * separated by Dimens.iconTextSpacing and centred vertically. The icon and the arrow share one
 * colour resource.
 */
package app.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import typography.TextStyleDefaults as TextAppearance
import typography.TextColor
import typography.TextSize
import typography.TextWeight
import app.ui.widgets.AppText
import app.ui.widgets.DropdownArrow
import com.jalrezo.masterapp.R

/**
 * Content of the fullscreen text button: tinted fullscreen icon, label and arrow in one row.
 */
val FullscreenButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.iconTextSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same resource tints both the icon and the arrow, so changing it recolours both
        // together.
        val color = R.color.fontGhostSmallButton
        // A fixed 24 dp size keeps the icon independent of the label's text size.
        Image(
            painter = painterResource(R.drawable.ic_fullscreen),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(color)),
        )
        // The label uses the semibold, tiny, ghost text style.
        AppText(
            stringResource(R.string.fullscreen_mode),
            style = TextAppearance(TextWeight.semiBold, TextSize.tiny, TextColor.ghost),
        )
        // DropdownArrow takes the colour resource id itself, not a resolved Color.
        DropdownArrow(colorRes = color)
    }
}
