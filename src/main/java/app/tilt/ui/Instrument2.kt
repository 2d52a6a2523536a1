/*
 * Lays out one tappable, full-width row for an instrument. The row holds an optional round image
 * and headline title grouped at the start, an optional secondary subtitle, and an optional
 * chevron, spread across the row with space between them. Each optional part is drawn only when
 * its input is non-null, or for the chevron when flags is true, so the row shows only what the
 * caller provides.
 */
package app.tilt.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.components.ChevronIcon
import app.ui.components.InstrumentImageScale
import app.ui.widgets.RoundInstrumentImage
import app.ui.components.StyledText
import app.constants.Dimens as Dimensions
import app.ui.text.ColorStyle
import typography.TextColor
import app.ui.text.TextType
import app.ui.text.TypographyStyle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor

/**
 * If both title and badgeRes are null, no headline is drawn, and without tiltIconRes the leading
 * group is then empty.
 */
@Composable
internal fun InstrumentRow(
    modifier: Modifier = Modifier,
    tiltIconRes: Int?,
    selected: Boolean,
    badgeRes: Int? = null,
    tint: TiltColor,
    title: String? = null,
    subtitle: String? = null,
    flags: Boolean = true,
    onClick: () -> Unit,
) {
    // An explicit title wins over the string resource
    val resolvedTitle = title ?: badgeRes?.let { stringResource(id = it) }

    // clickable is applied before padding, so taps on the padded area also trigger onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimensions.paddingHorizontal, vertical = Dimensions.paddingVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image and title sit in their own inner row. This keeps the gap between them fixed at
        // padding_small, while SpaceBetween only spreads this group, the subtitle and the chevron.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(
                    id = R.dimen.padding_small
                )
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (tiltIconRes != null) {
                // instrument image
                RoundInstrumentImage(
                    tiltIconRes,
                    selected,
                    tint,
                    scale = InstrumentImageScale.inline
                )
            }
            // title
            if (resolvedTitle != null) {
                StyledText(
                    text = resolvedTitle,
                    style = TypographyStyle(TextType.headline)
                )
            }
        }
        // subtitle
        if (subtitle != null) {
            StyledText(
                text = subtitle,
                style = ColorStyle(color = TextColor.secondary)
            )
        }
        // trailing indicator
        if (flags) {
            ChevronIcon()
        }
    }
}
