/*
 * Draws the display-units row, with a chevron, and passes taps to the caller's handler.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R

/** Second row of the five-row card: display units. */
@Composable
fun DisplayUnitsItem(onClick: () -> Unit) {
    // This row has no badge and no subtitle.
    SettingsRow(stringResource(R.string.settings_display_units), groupedItemModifier(1, 5, Modifier), showChevron = true, onClick = onClick)
}
