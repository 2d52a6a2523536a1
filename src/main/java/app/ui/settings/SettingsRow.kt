/*
 * Lays out one tappable settings row in which every optional part is off by default, so a call
 * with only a title gives plain clickable text. Leading icon, text column, badge dot and chevron
 * are placed left to right in that order, centred vertically. Colours come from the primary and
 * body-font resources.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import com.jalrezo.masterapp.R

/**
 * One settings row: [title], an optional [subtitle] under it, an optional leading [icon], a badge
 * dot when [showBadge], and a chevron when [showChevron]; a tap calls [onClick].
 */
@Composable
fun SettingsRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: Painter? = null,
    showBadge: Boolean = false,
    showChevron: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Clickable comes before padding in the chain, so the padded area is part of the touch target
    // and shows the ripple.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its gap are added together, so a row without an icon starts its text right
        // at the padding edge.
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = colorResource(R.color.primary))
            Spacer(Modifier.width(Dimens.itemHorizontalPadding))
        }
        // Weight 1f makes the text column take the leftover width, which keeps the badge and the
        // chevron against the trailing edge.
        Column(Modifier.weight(1f)) {
            Text(title, color = colorResource(R.color.fontBody))
            // The subtitle uses the body colour at 60% alpha, so it stays legible but reads as
            // secondary.
            if (subtitle != null) Text(subtitle, color = colorResource(R.color.fontBody).copy(alpha = 0.6f))
        }
        // An 8dp filled circle in the primary colour; when both are shown it comes before the
        // chevron.
        if (showBadge) Box(Modifier.size(8.dp).background(colorResource(R.color.primary), CircleShape))
        // The chevron is a text glyph rather than an icon, set off from the badge or text by the
        // small padding.
        if (showChevron) Text("›", Modifier.padding(start = Dimens.smallPadding), color = colorResource(R.color.fontBody))
    }
}
