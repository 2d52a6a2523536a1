/*
 * Small section helpers: a large header title, a titled column, and a five-star rating bar that
 * writes into a MutableState.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A screen or card header title. */
@Composable
fun AppTopAppBarHeaderTitle(text: String, modifier: Modifier = Modifier) =
    Text(text, modifier, style = MaterialTheme.typography.titleLarge)

/** A titled section around [content]. */
@Composable
fun LabeledSection(title: String, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    // Title and content are stacked 8dp apart across the full width.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        content()
    }
}

/** Five stars showing [rating] (1-5, null: none); a tap sets the rating when editable. */
@Composable
fun RatingBar(rating: MutableState<Int?>, isEditable: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Star n is filled when the rating is at least n, with null counted as 0. Example: rating
        // 3 fills stars 1 to 3 and outlines 4 and 5; null outlines all five.
        for (star in 1..5) {
            // Tapping star n sets the rating to n, so a tap never clears it, and the click is
            // disabled when not editable. Each star is described as "star n" for accessibility.
            Icon(
                if ((rating.value ?: 0) >= star) Icons.Filled.Star else Icons.Outlined.StarOutline, null,
                Modifier.semantics { contentDescription = "star $star" }.clickable(enabled = isEditable) { rating.value = star }
            )
        }
    }
}
