/*
 * Renders one ABV recording as a row: date, time and method name on the left, the computed ABV on
 * the right, and an optional arrow.
 */
package app.ui.measurement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.ABVRecording
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import formatting.formatDecimal
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import java.text.DateFormat
import java.util.Date

/**
 * One ABV recording of a batch (the batch detail's ABV section and the ABV recordings list): its date
 * and time, its calculation method and the ABV it gives; [showArrow] adds a trailing arrow.
 */
@Composable
fun AbvMeasurementItem(recording: ABVRecording, modifier: Modifier = Modifier, showArrow: Boolean = false) {
    // The recording's own method computes the value from its refractive index, zalvezaTemperature,
    // density and densitymeterTemperature; the value is recomputed on every composition.
    val abv = with(recording) { abvCalculationMethod.abv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature) }
    // The caller's modifier comes first, then full width and 12 dp vertical padding are added;
    // children sit 8 dp apart and are centered vertically.
    Row(modifier.fillMaxWidth().padding(vertical = 12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // createdAt is read as epoch milliseconds and shown in the default locale's short date
            // and time style.
            AppText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(recording.createdAt)))
            AppText(stringResource(recording.abvCalculationMethod.localizedTitleResId), style = TextStyleDefaults(size = TextSize.small, color = TextColor.secondary))
        }
        AppText("${abv.formatDecimal(1)} ${stringResource(R.string.percentage_v_v)}")
        // The arrow has no content description, so accessibility services skip it.
        if (showArrow) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
