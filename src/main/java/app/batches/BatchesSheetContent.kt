/*
 * Provides two composable bodies that share one MutableState and one dismiss callback, chosen by
 * [kind]. Kind 0 shows sheet content whose text selection and close actions are remembered across
 * recompositions. The other kind animates on the state's value and renders the application list
 * inside the given padding.
 */
package app.batches

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.sheets.CrashLogger
import app.ui.lambdas.UnitScreenCallbacks
import app.projectlist.ui.ApplicationListContent

/** Bottom sheet and animated body lambdas for the batches screen. */
class BatchesSheetContent(
    val kind: Int,
    val onDismiss: (Any?) -> Any?,
    val state: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val bits = p2 as Int
                if ((bits and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each replace group reads its remembered slots in order, so the two remembers
                    // must keep their order and every start needs its matching end; each callback
                    // is rebuilt only on first composition (Composer.Empty) or when an input it
                    // captures changes.
                    composer.startReplaceGroup(-308473617)
                    val stateChanged = composer.changed(state)
                    val callbackChanged = composer.changed(onDismiss)
                    val changed = stateChanged or callbackChanged
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Composer.Empty) {
                        onSelect = BatchesTextCallback(0, onDismiss, state)
                        composer.updateRememberedValue(onSelect)
                    }
                    val select = onSelect as (String) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-308467990)
                    val stateChangedAgain = composer.changed(state)
                    var onClose = composer.rememberedValue()
                    if (stateChangedAgain || onClose === Composer.Empty) {
                        // The close action depends only on [state], so a new dismiss callback on
                        // its own does not rebuild it.
                        onClose = UnitScreenCallbacks(state, 5)
                        composer.updateRememberedValue(onClose)
                    }
                    composer.endReplaceGroup()
                    CrashLogger.content(null, false, select, onClose as () -> Unit, composer, 48)
                }
            }
            else -> {
                val paddingValues = p0 as PaddingValues
                val composer = p1 as Composer
                val bits = p2 as Int
                // Unless the caller already marked the padding, its change is tested here: flags
                // of 16 with unchanged padding give 18, and 18 and 19 gives 18, which allows
                // skipping; with changed padding they give 20, and 20 and 19 gives 16, so the list
                // recomposes.
                val dirty = if ((bits and 6) == 0) {
                    bits or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    bits
                }
                if ((dirty and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedContent(
                        state.value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, 1647879545, true, ApplicationListContent(paddingValues, onDismiss)),
                        composer,
                        1572864,
                        62
                    )
                }
            }
        }
    }
}
