/*
 * Renders the disconnect label as semibold text at buttonTextSize in appFontFamily.
 */
package app.ui.devicesettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import constants.buttonTextSize
import fonts.appFontFamily

@Composable
fun RowScope.DisconnectButton() {
    // weight(1f) is only callable in a RowScope, so this text takes the row's remaining width. It
    // must be placed inside a Row or a Row-scoped slot.
    Text(
        text = stringResource(id = R.string.easydens_interaction_disconnect),
        modifier = Modifier.weight(1f),
        fontSize = buttonTextSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily,
    )
}
