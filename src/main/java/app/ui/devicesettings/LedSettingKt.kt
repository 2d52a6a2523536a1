/*
 * Shows a value-setting row titled with the change-LED string.
 */
package app.ui.devicesettings

import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import androidx.compose.ui.res.stringResource
import settings.ValueSettingRow

@Composable
fun LedSetting(onClick: () -> Unit, level: Int) {
    // level goes to stringResource, so it must be a string resource id.
    ValueSettingRow(
        title = stringResource(R.string.easydens_interaction_change_led),
        value = stringResource(level),
        onClick = onClick,
    )
}
