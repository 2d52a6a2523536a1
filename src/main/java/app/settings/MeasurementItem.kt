package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.room.H_2
import com.jalrezo.masterapp.R
import app.constants.Dimens
import ui.ClickModifiers
import alreno.StringResources
import app.ui.widgets.SectionHeader

/**
 * Measurement section header made clickable; the click handler is built from viewModel.
 */
class MeasurementItem(private val viewModel: SettingsViewModel) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // The replace group keeps the remembered click handler tied to this call site across
        // recompositions.
        composer.startReplaceGroup(-573448963)
        val viewModelChanged = composer.changedInstance(viewModel)
        var remembered = composer.rememberedValue()
        // Rebuilds the handler only when viewModel is a different instance or nothing is stored
        // yet, so clicks never reach a stale view model.
        if (viewModelChanged || remembered === Composer.Empty) {
            remembered = H_2(viewModel, 9)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.endReplaceGroup()
        Box(
            modifier = ClickModifiers.withClick(modifier, onClick)
        ) {
            val text = StringResources.getString(composer, R.string.measurement)
            SectionHeader(48, 0, Modifier.padding(top = Dimens.spacing), composer, text)
        }
    }
}
