package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import callbacks.SettingsCallback
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.AppTheme
import app.ui.settings.DropdownField
import alreno.StringResources
import app.ui.widgets.ProjectListScreen

/**
 * Fifth row of the five-row card, a dropdown for picking the app theme.
 */
class ThemeItem(private val viewModel: SettingsViewModel, private val uiState: State<UiState>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ProjectListScreen(composer, 0)
        val modifier = groupedItemModifier(4, 5, Modifier, composer)
        val label = StringResources.getString(composer, R.string.theme)
        // A null theme in the UI state is shown as Auto, so the dropdown always has a selection.
        val theme = uiState.value.appTheme ?: AppTheme.Auto
        // Every AppTheme value is offered in declaration order.
        val entries = AppTheme.entries
        composer.startReplaceGroup(-573359116)
        val viewModelChanged = composer.changedInstance(viewModel)
        var remembered = composer.rememberedValue()
        // The selection callback is rebuilt only when viewModel changes or nothing is stored, so
        // the dropdown keeps a stable lambda between recompositions.
        if (viewModelChanged || remembered === Composer.Empty) {
            remembered = SettingsCallback(viewModel, 17)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onSelected = remembered as (AppTheme) -> Unit
        composer.endReplaceGroup()
        DropdownField(modifier, label, theme, entries, onSelected, composer, 0)
    }
}
