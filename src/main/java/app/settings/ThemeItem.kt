package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.settings.DropdownField
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.AppTheme
import kotlinx.coroutines.launch

/**
 * Fifth row of the five-row card, a dropdown for picking the app theme. A null theme in the state
 * is shown as Auto; a pick is stored, applied and synced (saveTheme).
 */
@Composable
fun ThemeItem(viewModel: SettingsViewModel, uiState: State) {
    DropdownField(
        groupedItemModifier(4, 5, Modifier), stringResource(R.string.theme), uiState.appTheme ?: AppTheme.Auto,
        AppTheme.entries, { theme -> viewModel.viewModelScope.launch { viewModel.saveTheme(theme) } },
    )
}
