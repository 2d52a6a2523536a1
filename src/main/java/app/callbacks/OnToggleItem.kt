/*
 * Content lambda for the On row, mirroring the Off row. Its SelectableOption labelled On is
 * selected when checkedState holds true, and its click uses ComposableSingletons with index 0.
 */
package app.callbacks

import H0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a0_2
import alreno.StringResources
import app.ui.modifiers.GroupModifiers
import com.jalrezo.masterapp.R

class OnToggleItem(
    val checkedState: a0_2<Boolean>,
    val viewModel: LegacyConnectionViewModel
) : Function3<e0.c_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: e0.c_2,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x11 == 16 && (composer as ComposerImpl).x()) {
            composer.N()
        } else {
            val label = StringResources.getString(composer, R.string.on)
            val state = checkedState
            val checked = state.value
            // Index 0 of a group of 2, matching the index 1 used for the Off row.
            val modifier = GroupModifiers.itemInGroup(0, 2, q_2.b, composer)
            val composerImpl = composer as ComposerImpl
            composerImpl.T(-2028297082)
            val invalid = composerImpl.g(state) or composerImpl.i(viewModel)
            var onClick = composerImpl.H()
            // The click lambda is cached under group key -2028297082. It is rebuilt only when the
            // state or view model comparison is true or H() returns k_2.a.
            if (invalid || onClick == androidx.compose.runtime.k_2.a) {
                onClick = ComposableSingletons(state, viewModel, 0)
                composerImpl.e0(onClick)
            }
            val clickAction = onClick as Function0<Unit>
            composerImpl.p(false)
            LegacyConnectionSettings.SelectableOption(
                label,
                checked,
                modifier,
                clickAction,
                composerImpl,
                0
            )
        }
    }
}
