/*
 * Lays out one instrument row: a 40 dp image on the left, then the title and an optional subtitle
 * filling the remaining width, and the whole row is tappable. The image is tinted only when it is
 * a vector with a Tilt colour. The title turns to the primary colour when the row is selected and
 * stays in the body colour otherwise.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor

/**
 * An instrument's card in the instrument list (written from DeviceListScreen's call): its image
 * (a vector image tinted with the Tilt [color]), [title], an optional [subtitle]; a tap calls [onClick].
 */
@Composable
fun DeviceCard(imageResId: Int, usesVector: Boolean, color: TiltColor?, title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Bitmaps, and vectors without a colour, are drawn in their own colours; a tint would
        // flatten a bitmap into a single-colour silhouette.
        Image(
            painterResource(imageResId), contentDescription = null, modifier = Modifier.size(40.dp),
            colorFilter = if (usesVector && color != null) ColorFilter.tint(color.getColor()) else null,
        )
        // The gap between image and text equals the row's horizontal padding.
        Spacer(Modifier.width(Dimens.itemHorizontalPadding))
        // weight(1f) lets the text column take all the width the image and spacer leave.
        Column(Modifier.weight(1f)) {
            Text(title, color = colorResource(if (selected) R.color.primary else R.color.fontBody))
            // A null subtitle omits the line, so the row shrinks to one text line. The subtitle is
            // drawn in the body colour at 60% alpha.
            if (subtitle != null) Text(subtitle, color = colorResource(R.color.fontBody).copy(alpha = 0.6f))
        }
    }
}
