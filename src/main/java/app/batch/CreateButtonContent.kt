/*
 * Defines the row content of a create button: the localized create label in small, semibold,
 * ghost-colored text.
 */
package app.batch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import com.jalrezo.masterapp.R

/**
 * This is a RowScope lambda, so it fits a button's content slot directly.
 */
val CreateButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.create),
        style = TextStyleDefaults(TextWeight.semiBold, TextSize.small, TextColor.ghost).toTextStyle()
    )
}
