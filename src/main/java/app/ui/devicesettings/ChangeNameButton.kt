/*
 * Renders the change-name label as semibold text at buttonTextSize in appFontFamily.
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
fun RowScope.ChangeNameButton() {
    // weight(1f) only exists inside a RowScope, so this text fills the row's remaining width.
    // Callers must place it in a Row or in a Row-scoped slot.
    Text(
        text = stringResource(id = R.string.easydens_interaction_change_name),
        modifier = Modifier.weight(1f),
        fontSize = buttonTextSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily,
    )
}
