package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import app.ui.settings.SettingsRow
import alreno.StringResources
import app.ui.widgets.ProjectListScreen

/**
 * Third row of the five-row card; its badge follows showCalculationsBadge in the current UI state.
 */
class CalculationsItem(private val onClick: () -> Unit, private val uiState: State<UiState>) : Function3<LazyItemScope, Composer, Int, Unit> {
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
        SettingsRow(
            StringResources.getString(composer, R.string.calculations),
            groupedItemModifier(2, 5, Modifier, composer),
            null, null, uiState.value.showCalculationsBadge, false, onClick, composer, 0, 108
        )
    }
}
