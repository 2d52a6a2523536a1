/*
 * Holds the label for a calculate button as a reusable row-content lambda: the localized calculate
 * string in W600 weight, button font size and the app font family.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.constants.FontSizes
import com.jalrezo.masterapp.R
import typography.appFontFamily

/**
 * As a value, not a function, it can be passed straight to a button's content parameter.
 */
val CalculateButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.calculate),
        fontWeight = FontWeight.W600,
        fontSize = FontSizes.button,
        fontFamily = appFontFamily
    )
}
