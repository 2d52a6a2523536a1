/*
 * Builds a rounded card: a column with a title row on top of caller content, and optional trailing
 * content at the end of that row.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import com.jalrezo.masterapp.R
import typography.TextSize
import typography.TextStyleDefaults

/**
 * Card with a title row (plus optional [trailing] content at its end) above a content box. The
 * card is inset by [outerPadding] at the sides, the content by [contentPadding].
 */
@Composable
fun TitledCard(
    title: String,
    outerPadding: Dp = 16.dp,
    contentPadding: Dp = 16.dp,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Padding comes before background, so outerPadding stays outside the card colour and its
    // rounded corners.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = outerPadding)
            .background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(Dimens.cardCornerRadius)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title row is at least 44 dp tall and has a fixed 16 dp inset that does not follow
        // contentPadding. SpaceBetween pushes trailing to the far end.
        Row(
            Modifier.heightIn(min = 44.dp).fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            styledTextWithOptions(title, style = TextStyleDefaults(size = TextSize.title2))
            // When trailing is null the title is the only child, so nothing is drawn at the end.
            trailing?.invoke()
        }
        // The content gets side padding only; no top or bottom inset is added around it.
        Box(Modifier.fillMaxWidth().padding(horizontal = contentPadding)) { content() }
    }
}
