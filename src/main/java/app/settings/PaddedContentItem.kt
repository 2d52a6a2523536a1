package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import com.jalrezo.masterapp.enums.AppTheme
import common.scrollingList
import lists.SettingsListContent
import app.constants.Dimens

/**
 * Scaffold body that pads the settings list by the scaffold insets plus spacing, and builds the
 * list content from the given callbacks.
 */
class PaddedContentItem(
    private val onClickFirst: () -> Unit,
    private val onClickSecond: () -> Unit,
    private val onClickThird: () -> Unit,
    private val onClickFourth: () -> Unit,
    private val onClickFifth: () -> Unit,
    private val onClickSixth: () -> Unit,
    private val onSelectTheme: (AppTheme) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val state: State<UiState>,
    private val viewModel: SettingsViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left bits 1 to 2 at zero, the padding's change state is worked out here:
        // 4 if it changed, 2 if not.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skips only when the padding is unchanged, bit 0 is clear, and the composer allows
        // skipping.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxSize()
        // Scaffold insets plus the standard spacing on every side
        val startPadding = paddingValues.calculateStartPadding(composer.consume(LocalLayoutDirection))
        val spacing = Dimens.spacing
        val endPadding = paddingValues.calculateEndPadding(composer.consume(LocalLayoutDirection)) + spacing
        val topPadding = paddingValues.calculateTopPadding() + spacing
        val bottomPadding = paddingValues.calculateBottomPadding() + spacing
        // Spacing is added to start here, not when it is computed, so every side gets it once;
        // with zero insets and spacing 16 all four sides are 16.
        val contentPadding = PaddingValues(startPadding + spacing, topPadding, endPadding, bottomPadding)
        composer.startReplaceGroup(1717573195)
        // Every input is checked with non-short-circuit or, so each changed() call runs and keeps
        // its slot even when an earlier one is already true.
        val invalid = composer.changed(state) or composer.changedInstance(viewModel) or
            composer.changed(onSelectTheme) or composer.changed(onClickFirst) or
            composer.changed(onClickSecond) or composer.changed(onClickThird) or
            composer.changed(onClickFourth) or composer.changed(onClickFifth) or
            composer.changed(onClickSixth) or composer.changed(onToggle)
        var remembered = composer.rememberedValue()
        // The list content lambda is rebuilt when any callback, state or viewModel changes, so
        // rows never hold outdated handlers.
        if (invalid || remembered === Composer.Empty) {
            remembered = SettingsListContent(
                onClickFirst, onClickSecond, onClickThird, onClickFourth, onClickFifth, onClickSixth,
                onSelectTheme, onToggle, state, viewModel
            )
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val content = remembered as (LazyListScope) -> Unit
        composer.endReplaceGroup()
        scrollingList(modifier, null, contentPadding, null, null, null, false, null, content, composer, 6, 506)
    }
}
