/*
 * Draws one clickable list row: the icon, then the name, then the value and unit underneath. A
 * detailed row enlarges the icon from 40dp to 48dp. The whole row, padding included, is the touch
 * target.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import typography.TextColor
import typography.TextStyleDefaults

/**
 * A row of a project (batch) list: the style icon, the name and under it the status or latest reading
 * with its unit. Written from its caller (the batches list): [readOnly] turns the click off;
 * [highlighted] (the top row) and [showDivider] change nothing here.
 */
@Composable
fun ProjectListItem(
    name: String,
    value: String,
    unit: String?,
    icon: Painter,
    highlighted: Boolean,
    readOnly: Boolean,
    detailed: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the padded area responds to taps; with readOnly the row
    // is not clickable at all.
    Row(
        Modifier.fillMaxWidth()
            .clickable(enabled = !readOnly, onClick = onClick)
            .padding(Dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(icon, null, Modifier.size(if (detailed) 48.dp else 40.dp))
        Column {
            AppText(name)
            // The unit is joined to the value with a space, so "1.050" and "SG" show as "1.050
            // SG"; a null unit shows the value alone.
            AppText(if (unit != null) "$value $unit" else value, style = TextStyleDefaults(color = TextColor.secondaryLight))
        }
    }
}
