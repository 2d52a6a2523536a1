/*
 * Content lambda for the Off row, positioned with itemInGroup(1, 2). It shows a SelectableOption
 * labelled Off that is selected when checkedState holds false, and its click runs a cached
 * ComposableSingletons built with index 1.
 */
package app.callbacks

import H0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.a0_2
import alreno.StringResources
import app.ui.modifiers.GroupModifiers
import com.jalrezo.masterapp.R

class OffToggleItem(
    val checkedState: a0_2<Boolean>,
    val viewModel: LegacyConnectionViewModel
) : Function3<e0.c_2, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        scope: e0.c_2,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x11 == 16 && (composer as ComposerImpl).x()) {
            composer.N()
        } else {
            val label = StringResources.getString(composer, R.string.off)
            val state = checkedState
            // The value is inverted because Off is the chosen option when the stored value is
            // false.
            val checked = !state.value
            val modifier = GroupModifiers.itemInGroup(1, 2, q_2.b, composer)
            val composerImpl = composer as ComposerImpl
            composerImpl.T(-2028282234)
            // Both g and i run on every pass because or does not short-circuit. A new
            // ComposableSingletons is stored with e0 when either is true or H() equals k_2.a;
            // otherwise the stored one is reused.
            val invalid = composerImpl.g(state) or composerImpl.i(viewModel)
            var onClick = composerImpl.H()
            if (invalid || onClick == androidx.compose.runtime.k_2.a) {
                onClick = ComposableSingletons(state, viewModel, 1)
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
