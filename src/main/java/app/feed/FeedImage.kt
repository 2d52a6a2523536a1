/*
 * Shows a feed entry's image through ListItemContent.
 */
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed2.ListItemContent

/** A feed entry's image (its placeholder icon while it loads, or when the entry has none). */
@Composable
fun FeedImage(imageUrl: String?, modifier: Modifier) {
    // A null URL becomes an empty string before reaching ListItemContent.
    ListItemContent(imageUrl ?: "", modifier)
}
