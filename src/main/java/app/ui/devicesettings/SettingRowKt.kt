/*
 * Draws a full-width, square-cornered text button on the project-list background showing title,
 * with an optional Divider.
 */
package app.ui.devicesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import constants.smallSpacing
import constants.verticalPadding
import app.ui.widgets.Divider

@Composable
fun SettingRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showDivider: Boolean = false
) {
    // The caller's modifier is applied first, with fillMaxWidth and the background chained after
    // it. enabled set to false blocks clicks.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.backgroundProjectListScreen)),
        enabled = enabled,
        shape = RectangleShape,
        contentPadding = PaddingValues(
            smallSpacing,
            verticalPadding,
            smallSpacing,
            verticalPadding,
        )
    ) {
        Text(title)
        // The Divider is part of the button's Row content, so it is laid out beside the title in
        // the same row, not below the button.
        if (showDivider) Divider()
    }
}
