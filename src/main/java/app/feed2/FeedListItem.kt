/*
 * Shows a list item's image over a themed background, with a centered feed icon that animates out
 * once the image has loaded.
 */
package app.feed2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.jalrezo.masterapp.R
import app.settings2.ComposeTextUtils

@Composable
fun ListItemContent(
    image: String,
    modifier: Modifier
) {
    // True while the placeholder is visible; only the image's onSuccess callback sets it to false,
    // so a failed load leaves the icon shown.
    val isLoaded = remember { mutableStateOf(true) }

    Box(
        modifier = modifier
            .background(ComposeTextUtils.getThemeColor(R.color.backgroundProjectListItemImageView)),
        contentAlignment = Alignment.Center
    ) {
        // Placeholder icon shown until the image has been loaded
        AnimatedVisibility(
            visible = isLoaded.value
        ) {
            AnimatedFeedIcon()
        }
        // Declared after the icon, so it draws on top of it, cropped to the full width.
        AsyncImage(
            image,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f),
            onSuccess = { isLoaded.value = false },
            contentScale = ContentScale.Crop,
        )
    }
}
