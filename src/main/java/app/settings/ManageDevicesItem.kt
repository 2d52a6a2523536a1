package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R

/** First row of the two-row device card: manage my devices. */
@Composable
fun ManageDevicesItem(onClick: () -> Unit) {
    SettingsRow(stringResource(R.string.manage_my_devices), groupedItemModifier(0, 2, Modifier), showChevron = true, onClick = onClick)
}
