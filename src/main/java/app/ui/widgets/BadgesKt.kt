/*
 * Compose badge widgets drawn from app colour resources. AlertBadge draws a fixed circular alert
 * mark. TitleBadge draws a pill around any caption, and ProBadge passes it a localized string
 * resource. The JvmName keeps the generated Java class name as BadgesKt.
 */
@file:JvmName("BadgesKt")

package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import com.jalrezo.masterapp.R as AppResources
import java.util.Locale
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/** A 20 dp badge circle with a white "!"; the label is always "!" whatever [text] is passed. */
@Composable
fun AlertBadge(text: String) {
    // Size comes before background in the chain, so the circle is drawn within the 20 by 20
    // bounds.
    Box(
        Modifier.size(20.dp).background(colorResource(AppResources.color.bottomNavigationBadge), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The explicit white colour overrides the colour in the style, because Text only falls
        // back to the style colour when none is given.
        Text(
            "!",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyleDefaults(weight = TextWeight.semiBold, colorRes = AppResources.color.white).toTextStyle(),
        )
    }
}

/** [title] upper-cased (Locale.ROOT, so 'i' keeps no dot) in a rounded badge. */
@Composable
fun TitleBadge(modifier: Modifier = Modifier, title: String) {
    // Background comes before padding, so the padding lies inside the pill. The gap between
    // children reuses the vertical padding value.
    Row(
        modifier.background(colorResource(AppResources.color.badgeBackground), CircleShape)
            .padding(Dimens.badgeHorizontalPadding, Dimens.badgeVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.badgeVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every title, not just the pro one, gets the pro badge text colour.
        styledTextWithOptions(
            title.uppercase(Locale.ROOT),
            style = TextStyleDefaults(weight = TextWeight.semiBold, size = TextSize.small, textAlign = 3,
                colorRes = AppResources.color.proBadgeTextColor),
        )
    }
}

/** The "pro" title badge. */
@Composable
fun ProBadge(modifier: Modifier = Modifier) = TitleBadge(modifier, stringResource(AppResources.string.pro))
