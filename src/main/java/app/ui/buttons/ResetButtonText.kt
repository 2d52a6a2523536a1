/*
 * Holds the reset label as row content: the localized reset string, drawn semibold in the primary
 * text color through the styled-text helper.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * maxLines = 1 keeps the label on a single line.
 */
val ResetButtonText: @Composable RowScope.() -> Unit = {
    app.ui.widgets.styledTextWithOptions(
        text = stringResource(R.string.reset),
        style = typography.TextStyleDefaults(
            weight = typography.TextWeight.semiBold,
            color = typography.TextColor.primary
        ),
        maxLines = 1
    )
}
