/*
 * Draws one reading row with its creation time, value and temperature spread across the width.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brewing.project.ProjectData
import java.text.DateFormat
import app.ui.widgets.AppText
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import java.util.Date

/** One reading of a batch in its detail: date and time, value with unit, temperature. */
@Composable
fun RecordingItem(recording: ProjectData, value: String, temperature: String) {
    // SpaceBetween pushes the first and last texts to the edges.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // createdAt is taken as epoch milliseconds and formatted with short date and short time
        // styles in the default locale.
        AppText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(recording.createdAt)), style = TextStyleDefaults(size = TextSize.small, color = TextColor.secondary))
        // value and temperature arrive already formatted; this row only places them.
        AppText(value)
        AppText(temperature, style = TextStyleDefaults(size = TextSize.small, color = TextColor.secondary))
    }
}
