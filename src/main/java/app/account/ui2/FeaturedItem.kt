/*
 * Draws one featured entry: an icon in a filled circle next to a headline title and a
 * secondary-colored description. Spacing comes from Dimens and colors from resources.
 */
package app.account.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.constants.Dimens
import com.jalrezo.masterapp.R
import typography.TextColor
import typography.TextSize
import typography.TextWeight

// Row with a round tinted icon followed by a column of title and description.
@Composable
fun showFeaturedItem(modifier: Modifier?, iconPainter: Painter, title: String, description: String) {
    // A null modifier falls back to the plain Modifier. Children are separated by
    // Dimens.itemSpacing and centered vertically.
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
        // The 64.dp circle minus 20.dp padding on each side leaves 24.dp for the icon, which is
        // tinted with the same fontBody color as the title. A null content description leaves the
        // image undescribed for accessibility.
        Image(
            iconPainter, null,
            Modifier.size(64.dp).background(colorResource(R.color.backgroundProjectListItemImageView), CircleShape).padding(20.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.fontBody)),
        )
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing)) {
            Text(title, style = TextStyle(color = colorResource(R.color.fontBody), fontSize = TextSize.headlineSmall.size.sp, fontWeight = TextWeight.headline.weight))
            // Only the color is set, so font size and weight fall back to the defaults.
            Text(description, style = TextStyle(color = colorResource(TextColor.secondary.colorRes)))
        }
    }
}
