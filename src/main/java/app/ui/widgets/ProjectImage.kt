/*
 * Shows a square project picture on a themed background and can overlay a small edit badge in its
 * bottom-end corner. The picture comes from a drawable name and falls back to the current app
 * settings' default style. The badge is drawn only when showEditVersion is true.
 */
package app.ui.widgets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import settings.currentAppSettings
import com.jalrezo.masterapp.extensions.painterForDrawableName
import app.settings2.ComposeTextUtils

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ProjectImage(
    context: Context,
    imageName: String?,
    height: Float,
    modifier: Modifier = Modifier,
    imageScale: Float = 1f,
    showEditVersion: Boolean = false
) {
    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {
        val backgroundProjectImage = ComposeTextUtils.getThemeColor(R.color.backgroundProjectListItemImageView)

        // The app's default project image is only looked up when no image name is given
        val image = (imageName ?: JalreZoApp.currentAppSettings().defaultProjectStyle).painterForDrawableName(context)

        // drawBehind comes before padding, so the background fills the whole square; the bottom
        // padding is 10% of height, so height 80 gives an 80dp square with 8dp free below the
        // scaled picture.
        Image(
            image,
            modifier = Modifier
                .size(height.dp)
                .drawBehind { drawRect(color = backgroundProjectImage) }
                .padding(bottom = (height * 0.1f).dp)
                .scale(imageScale),
            contentDescription = ""
        )

        // The Box aligns its children to BottomEnd, so this badge sits over the picture's lower
        // right corner.
        if (showEditVersion) {
            val editButtonBackground = ComposeTextUtils.getThemeColor(R.color.topNavigationBarButton)
            val editIcon = androidx.compose.ui.res.painterResource(R.drawable.ic_baseline_edit)
            val editIconBackgroundColor = ComposeTextUtils.getThemeColor(R.color.backgroundScreen)
            val editIconTint = ColorFilter.tint(editIconBackgroundColor)

            // The 30dp badge draws a rounded background over its full size and the icon inside the
            // 22dp left after 4dp padding, tinted with the screen background colour.
            Image(
                editIcon,
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .drawBehind {
                        drawRoundRect(color = editButtonBackground, cornerRadius = CornerRadius(5.dp.toPx()))
                    }
                    .padding(4.dp),
                colorFilter = editIconTint
            )
        }
    }
}
