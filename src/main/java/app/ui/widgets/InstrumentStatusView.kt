/*
 * Draws an instrument's picture and, when its connection state counts as inactive, lays a
 * pill-shaped badge with the state's title over it. showInstrumentImage uses one isInactive flag
 * both to dim the image and to decide whether the badge appears, so the two always stay in step.
 * showStateOverlay then adds a clock icon only for the pending state.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.TiltColor
import typography.TextColor
import typography.TextStyleDefaults

/** Shows the title of [instrumentState] in a rounded badge, with a clock icon while it is pending. */
@Composable
fun showStateOverlay(instrumentState: InstrumentConnectionState, modifier: Modifier = Modifier) {
    // RoundedCornerShape(100) is a 100 percent corner radius, so the clip turns the badge into a
    // pill whatever its size; the background comes after the clip so it follows that shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .background(colorResource(R.color.overlay_pending_container)),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding gives the label room inside the pill, and align(Center) centers the row even
        // though the Box's own contentAlignment is TopStart.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_small),
                    vertical = dimensionResource(R.dimen.padding_tiny)
                )
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
        ) {
            // Only pending gets the clock icon, and other inactive states show text alone; the
            // badge uses the pending container color and text color whatever the state.
            if (instrumentState == InstrumentConnectionState.pending) {
                Icon(
                    painter = painterResource(R.drawable.time_clock_circle),
                    contentDescription = "Pending Icon",
                    tint = colorResource(R.color.overlay_pending_text)
                )
            }
            styledTextWithOptions(
                text = stringResource(instrumentState.title),
                style = TextStyleDefaults(colorRes = TextColor.pending)
            )
        }
    }
}

/** Shows the instrument image and, while the instrument is inactive, its state overlay. */
@Composable
fun showInstrumentImage(
    iconRes: Int, isCustomIcon: Boolean, instrumentConnectionState: InstrumentConnectionState, tilt: TiltColor
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        RoundInstrumentImage(
            imageRes = iconRes,
            isCustomIcon = isCustomIcon,
            tiltColor = tilt,
            modifier = Modifier.padding(
                dimensionResource(R.dimen.padding_standard)
            ),
            highlightInactiveItems = instrumentConnectionState.isInactive,
            size = ImageSize.xlarge
        )

        // This is the same isInactive check that feeds highlightInactiveItems above, so a dimmed
        // image always carries the badge, which the Box centers over it.
        if (instrumentConnectionState.isInactive) {
            showStateOverlay(
                instrumentState = instrumentConnectionState
            )
        }
    }
}
