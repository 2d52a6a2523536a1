package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widgets.PrimaryButton

/** An app's name as a card title; a null modifier is the plain one. */
@Composable
fun AppTitleText(text: String, modifier: Modifier?) =
    Text(text, modifier ?: Modifier, style = MaterialTheme.typography.titleMedium)

/** A section title inside a card. */
@Composable
fun AppSubtitleText(text: String, modifier: Modifier = Modifier) =
    Text(text, modifier, style = MaterialTheme.typography.titleSmall)

/** A compact main action with [text] as its label. */
@Composable
fun AppButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    PrimaryButton(text, modifier, onClick = onClick)
