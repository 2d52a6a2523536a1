package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R

/** Third row of the five-row card: calculations, with a badge while [State.showCalculationsBadge]. */
@Composable
fun CalculationsItem(onClick: () -> Unit, uiState: State) {
    SettingsRow(
        stringResource(R.string.calculations), groupedItemModifier(2, 5, Modifier),
        showBadge = uiState.showCalculationsBadge, showChevron = true, onClick = onClick,
    )
}
