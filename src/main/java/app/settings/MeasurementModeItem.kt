package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import app.ui.settings.SettingsRow
import alreno.StringResources

/**
 * First row of the five-row grouped card, showing the current measurement mode as its subtitle.
 */
class MeasurementModeItem(private val onClick: () -> Unit, private val uiState: State<UiState>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val title = StringResources.getString(composer, R.string.measurement_mode)
        val modifier = groupedItemModifier(0, 5, Modifier, composer)
        // When currentUser is null the row has no subtitle.
        val mode = uiState.value.measurementMode
        composer.startReplaceGroup(-573430737)
        // Reading LocalContext inside the group lets the subtitle text follow context changes.
        val subtitle = mode?.title(composer.consume(LocalContext))
        composer.endReplaceGroup()
        SettingsRow(title, modifier, subtitle, null, false, false, onClick, composer, 0, 120)
    }
}
