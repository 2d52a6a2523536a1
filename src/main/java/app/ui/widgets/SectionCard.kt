/*
 * Lays out a section as an optional label followed by a rounded card whose items are stacked in a
 * column. The label and card are separated by the outer column's standard spacing. Items inside
 * the card are divided only by Spacer calls between them.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.jalrezo.masterapp.R
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults

/** Shows an optional section title above a rounded card that stacks [content], separated by [Spacer]. */
@Composable
fun showSectionCard(sectionTitleRes: Int?, content: List<@Composable () -> Unit>, modifier: Modifier = Modifier, cornerRadius: Dp = dimensionResource(R.dimen.section_corner_radius)) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard))) {
        if (sectionTitleRes != null) {
            showSectionLabel(sectionTitleRes)
        }

        // The clip comes before the background so the card color is cut to the rounded corners.
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(cornerRadius)).background(color = colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            content.forEachIndexed { index, item ->
                item()
                // A Spacer goes only between items: an empty list gives an empty card, one item
                // gets no Spacer, and three items get two.
                if (index != content.lastIndex) {
                    Spacer()
                }
            }
        }
    }
}

/**
 * The label text is small and secondary-colored, in a full-width column so it spans the card's
 * width.
 */
@Composable
fun showSectionLabel(titleRes: Int) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        styledTextWithOptions(
            text = stringResource(titleRes),
            style = TextStyleDefaults(
                size = TextSize.small,
                color = TextColor.secondary
            )
        )
    }
}
