/*
 * Draws a fixed-width card for one measurement item: its title, then its value with unit and
 * temperature. When the card gets a click callback, the whole card becomes clickable.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import measurement.MeasurementValue
import app.measurement.MeasurementItem
import theme.CardShape
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor as FontColorKind
import typography.TextSize as FontSizeKind
import typography.TextWeight as FontWeightKind

@Composable
fun AbvResultItem(
    item: MeasurementItem,
    onClick: (() -> Unit)? = null,
) {
    // Clickable comes before padding, so the padded area also takes taps. A null onClick disables
    // clicking instead of dropping the modifier.
    Column(
        modifier = Modifier
            .width(162.dp)
            .background(colorResource(R.color.dorroRixResultItemBackground), CardShape)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            item.title,
            style = AppTextStyle(FontWeightKind.semiBold, FontSizeKind.tiny, FontColorKind.secondary),
        )

        // Large units show the unit and temperature in the second slot pair
        val unit = if (item.largeUnit) {
            // Turns a missing unit into an empty string, so the slot used always gets a non-null
            // string.
            val valUnit = item.unit ?: ""
            ValueUnit(null, null, valUnit, item.temperature)
        } else {
            val valUnit = item.unit ?: ""
            ValueUnit(valUnit, item.temperature, null, null)
        }

        // The card is always drawn at the small-card size, and the higher-resolution flag is
        // passed through unchanged.
        MeasurementValue(
            item.value,
            unit,
            InstrumentCardSize.smallCard,
            higherResolutionActive = item.higherResolutionActive,
        )
    }
}
