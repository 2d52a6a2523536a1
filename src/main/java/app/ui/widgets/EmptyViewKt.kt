/*
 * Draws a centred empty-state placeholder: a tinted circle with an icon and an optional title
 * lifted over it, and below it an optional ghost button. The caller's modifier is applied after
 * fillMaxSize, so it can add padding or other decoration while the column still fills the
 * available space.
 */
package app.ui.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import typography.TextColor
import androidx.compose.ui.res.colorResource
import typography.TextStyleDefaults
import com.jalrezo.masterapp.R

@Composable
fun EmptyView(
    title: String?,
    actionText: String,
    modifier: Modifier = Modifier,
    onAction: (() -> Unit)?,
) {
    val backgroundEmptyViewIconColor = colorResource(R.color.backgroundEmptyViewIcon)
    // Every other size derives from this diameter: the icon is half of it (100.5dp) and the upward
    // lift is a tenth of it (20.1dp).
    val iconBackgroundSize = 201.dp
    Column(
        modifier = Modifier.fillMaxSize().then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box centres the circle and the icon column on each other, so the offset moves the
        // column relative to the circle.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            Canvas(modifier = Modifier.size(iconBackgroundSize)) {
                drawCircle(color = backgroundEmptyViewIconColor)
            }
            // Lifts the icon and title slightly above the circle's centre
            Column(
                modifier = Modifier.offset(y = (iconBackgroundSize.value * -0.1).dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.icv_empty_view),
                    contentDescription = "",
                    modifier = Modifier.size((iconBackgroundSize.value * 0.5).dp),
                )
                // A null title leaves only the icon, and a longer title is cut at two lines.
                if (title != null) {
                    styledTextWithOptions(
                        text = title,
                        style = TextStyleDefaults(color = TextColor.secondaryLight),
                        maxLines = 2,
                    )
                }
            }
        }
        // Without a callback no button is drawn, and actionText then goes unused.
        if (onAction != null) {
            GhostButton(
                modifier = Modifier.padding(),
                title = actionText,
                onClick = onAction,
            )
        }
    }
}
