/*
 * Thin wrappers around shared widgets: an empty-state view with one action, and a plain text
 * button.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widgets.EmptyView

/** The empty view with [message]; its button shows [buttonText] and calls [onButtonClick]. */
@Composable
fun EmptyState(message: String, buttonText: String, onButtonClick: () -> Unit) {
    EmptyView(title = message, actionText = buttonText, onAction = onButtonClick)
}

/** A text button that opens a link. */
@Composable
fun LinkButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The button only shows the text; opening the link is left entirely to onClick.
    TextButton(onClick = onClick, modifier = modifier) { Text(text) }
}
