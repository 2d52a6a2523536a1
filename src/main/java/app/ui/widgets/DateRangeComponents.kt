/*
 * Draws a header for a week-long date range: a back arrow, the formatted range and, while the
 * range ends far enough in the past, a forward arrow. The arrows change no dates themselves but
 * hand onUpdateToDate a toDate shifted by seven days, and the label only moves once the caller
 * passes back new fromDate and toDate values. fromDate is only displayed, so keeping it seven days
 * before toDate is up to the caller.
 */
package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.settings3.DateFormats
import alreno.StringResources as DateUtils
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import java.util.Date
import com.jalrezo.masterapp.R

/**
 * Selector for a one-week date range
 */
@Composable
internal fun DateRangeSelector(modifier: Modifier, fromDate: Date, toDate: Date, onUpdateToDate: (newToDate: Date) -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth().padding(dimensionResource(R.dimen.padding_standard), 0.dp),
    ) {
        // The back arrow is always shown and has no lower bound, so each tap asks for a toDate
        // seven days further back.
        IconButton(
            onClick = { onUpdateToDate(DateUtils.addDays(toDate, -7)) },
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            ArrowIcon(modifier = Modifier.rotate(180f))
        }
        // The label reads fromDate, a dash, then toDate, with each date copied into a new Date and
        // formatted by its own DateFormats formatter.
        AppText(
            text = DateFormats.shortDayMonthFormat.format(Date(fromDate.time)) + " - " +
                DateFormats.shortDayMonthYearFormat.format(Date(toDate.time)),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyleDefaults(TextWeight.semiBold, TextSize.headlineSmall)
        )
        // Moving forward is only offered while the range ends more than a week ago
        if (toDate.time < DateUtils.addDays(Date(), -7).time) {
            // The cut-off of now minus seven days is worked out during composition, so the check
            // is only run again when this header recomposes.
            IconButton(
                onClick = { onUpdateToDate(DateUtils.addDays(toDate, 7)) },
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                // The arrow drawable points forward, and the forward button uses it unrotated. A 180°
                // rotation flips it for the back button.
                ArrowIcon()
            }
        }
    }
}

@Composable
fun ArrowIcon(modifier: Modifier = Modifier) {
    // Both arrows share the empty contentDescription and the fixed tint. The size from
    // image_size_form_large is added after the caller's modifier, such as the back arrow's
    // rotation.
    Image(
        painter = painterResource(R.drawable.ic_baseline_arrow_forward_ios),
        contentDescription = "",
        modifier = modifier.size(dimensionResource(R.dimen.image_size_form_large)),
        colorFilter = ColorFilter.tint(colorResource(R.color.fontGhostSmallButton))
    )
}
