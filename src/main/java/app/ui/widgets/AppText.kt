/*
 * Draws Material Text in a design-system style converted by toTextStyle, with no line limit or
 * overflow handling.
 */
package app.ui.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import typography.TextStyleDefaults

/** Text in a design-system style (body style unless given). */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyleDefaults = TextStyleDefaults()) {
    Text(text = text, modifier = modifier, style = style.toTextStyle())
}
