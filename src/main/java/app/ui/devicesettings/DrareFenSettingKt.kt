package app.ui.devicesettings

import androidx.compose.runtime.Composable
import com.jalrezo.masterapp.R
import androidx.compose.ui.res.stringResource
import settings.ValueSettingRow

/**
 * drareFen is treated as a string resource id and resolved to its text, so it must be a valid
 * resource id.
 */
@Composable
fun DrareFenSetting(onClick: () -> Unit, drareFen: Int) {
    ValueSettingRow(
        title = stringResource(R.string.easydens_interaction_change_stand_by_time),
        value = stringResource(drareFen),
        onClick = onClick,
    )
}
