/*
 * Draws a selection indicator: a tinted check icon when the target state is true, and otherwise a
 * filled circle in the same size and color.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.constants.Dimens
import app.settings2.ComposeTextUtils
import com.jalrezo.masterapp.R

/**
 * Written as an AnimatedContentScope extension that takes the target Boolean, so it fits the
 * content lambda of AnimatedContent keyed on a selected flag.
 */
val SelectionIndicatorContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { targetState ->
    if (targetState) {
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_check),
            contentDescription = "",
            modifier = Modifier.size(Dimens.indicatorSize),
            colorFilter =
                ColorFilter.tint(
                    ComposeTextUtils.getThemeColor(R.color.backgroundIcon),
                ),
        )
    } else {
        // Uses the same size as the icon, so switching between the two states keeps the
        // indicator's footprint unchanged.
        Box(
            modifier =
                Modifier
                    .size(Dimens.indicatorSize)
                    .background(
                        ComposeTextUtils.getThemeColor(R.color.backgroundIcon),
                        CircleShape,
                    ),
        )
    }
}
