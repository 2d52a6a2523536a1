/*
 * A full-width row with SpaceBetween arrangement, so the title and the value sit at opposite ends,
 * centred vertically, and the value is drawn in a lighter secondary colour.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.constants.Dimens
import app.ui.widgets.AppText
import typography.TextColor
import typography.TextStyleDefaults

/**
 * A row of the device information page: [title] at the start, [value] at the end. Written from its
 * callers (app/device/info's serial number, board serial, firmware and software revision rows).
 */
@Composable
fun InfoRow(title: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, ahead of this row's full width and padding.
    Row(
        modifier.fillMaxWidth().padding(Dimens.contentPadding, Dimens.itemPadding),
        Arrangement.SpaceBetween, Alignment.CenterVertically,
    ) {
        AppText(title, style = TextStyleDefaults())
        AppText(value, style = TextStyleDefaults(color = TextColor.secondaryLight))
    }
}
