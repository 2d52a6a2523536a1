package app.settings

import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R

/** First row of the five-row card: the measurement mode, with the stored mode as its subtitle. */
@Composable
fun MeasurementModeItem(onClick: () -> Unit, uiState: State) {
    SettingsRow(
        stringResource(R.string.measurement_mode), groupedItemModifier(0, 5, Modifier),
        subtitle = uiState.measurementMode?.title(LocalContext.current), onClick = onClick,
    )
}
