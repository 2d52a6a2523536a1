/*
 * Draws a row of five star icons, fills those up to the current rating, and lets a tap write the
 * new rating into a shared MutableState. maxRating is shown when there is no state or the state
 * holds no value.
 */
package app.ui.widgets

import androidx.collection.mutableIntListOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun StarRating(
    rating: MutableState<Int?>? = null,
    maxRating: Int? = null,
    isEnabled: Boolean,
    tint: Color = ComposeTextUtils.getThemeColor(R.color.fontGhostSmallButton),
    iconPadding: Float = 5f,
    isClickable: Boolean = true,
    iconSize: Float = 30f
) {
    // Star indices 1 to 5 are kept across recompositions, and each index is both the star's
    // position and the rating a tap on it sets.
    val icons = remember { mutableIntListOf(1, 2, 3, 4, 5) }

    // Enabled rows take the tab layout height from resources, while disabled rows shrink to the
    // icon size.
    val rowHeight = if (isEnabled) androidx.compose.ui.res.dimensionResource(R.dimen.height_tab_layout_with_icons) else iconSize.dp

    Row(
        modifier = Modifier.height(rowHeight),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icons.forEach { starIndex ->
            // The state's value wins; without one the fixed rating is shown
            val ratingValue = if (rating == null) maxRating ?: 0 else rating.value ?: maxRating ?: 0

            // For example, a rating of 3 fills stars 1 to 3 and outlines 4 and 5, and a rating of
            // 0 outlines all of them.
            val iconResId = if (starIndex <= ratingValue) R.drawable.icv_star_filled else R.drawable.icv_star_outlined

            // With isEnabled false the click is ignored, and with no state a tap changes nothing.
            val clickModifier = if (isClickable) {
                Modifier.clickable(enabled = isEnabled) {
                    rating?.value = starIndex
                }
            } else {
                Modifier
            }

            // The click modifier comes after the padding, so with the default 30dp size and 5dp
            // padding the tappable area is the inner 20dp.
            Image(
                painterResource(iconResId),
                contentDescription = "Star Rating Icon Index $starIndex",
                modifier = Modifier
                    .size(iconSize.dp)
                    .padding(iconPadding.dp)
                    .then(clickModifier),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}
