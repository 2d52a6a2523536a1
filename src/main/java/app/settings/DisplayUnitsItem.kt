package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import app.ui.settings.SettingsRow
import alreno.StringResources
import app.ui.widgets.ProjectListScreen

/**
 * Second row of the five-row card; the display units row carries no subtitle or badge.
 */
class DisplayUnitsItem(private val onClick: () -> Unit) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the change bits show no change and the composer allows skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ProjectListScreen(composer, 0)
        SettingsRow(
            StringResources.getString(composer, R.string.settings_display_units),
            groupedItemModifier(1, 5, Modifier, composer),
            null, null, false, false, onClick, composer, 0, 124
        )
    }
}
