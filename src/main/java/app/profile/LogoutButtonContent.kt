/*
 * Renders the logout button's label inside the button's RowScope: the localized title, in bold, at
 * the shared button text size and in the app font family.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.dimens.ButtonTextSize
import app.theme.AppFontFamily
import com.jalrezo.masterapp.R

@Composable
fun RowScope.LogoutButtonContent() {
    Text(
        text = stringResource(id = R.string.logout_button_title),
        fontSize = ButtonTextSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily
    )
}
