/*
 * Builds the screen body that matches kind as a two-argument function: kind 0 shows a back-stack
 * entry's dialog content inside CommonUtils.ProviderWrapper, kind 1 shows a SelectionBottomBar for
 * batches, and any other kind shows a RecipeEditScaffold. The six constructor values are untyped
 * and mean different things in each branch, so each one is cast where it is used. Every branch
 * starts with the same early-exit test. It then builds its callbacks through composer.H and
 * composer.e0 and builds a new one only when a compared input reports a change.
 */
package app.navigation.compose

import app.batch.AddBatchViewModel
import app.batch.SelectionBottomBar
import app.compose.ComposableLambda
import app.compose.ComposeUtils
import app.firmwareupdate.BooleanCallbackAction
import app.helpers.CommonUtils
import app.recipe.edit.AddRecipeViewModel
import app.recipe.edit.RecipeEditScaffold
import app.snapshots.StateList
import app.ui.compose.ComposeContentLambda
import app.ui.composables.DispatchLambda
import app.ui.navigation.BackStackEntry
import app.bluetooth.collectors.ScreenContentLambda
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.k_2
import androidx.lifecycle.O_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import java.util.UUID

/**
 * The same field holds a different type depending on kind: callback is a ConfigHolder in kind 0, a
 * Function1 in kind 1 and an a0_2 in the last branch, while navigator moves the other way; a kind
 * that does not match the stored types throws ClassCastException at the cast.
 */
class DialogContentLambda(
    val entry: Any?,
    val callback: Any?,
    val properties: Any?,
    val state: Any?,
    val navigator: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.o_2
                // Only the low two bits of changedArg are tested: 6 and 3 gives 2, so if
                // composer.x() is also true, composer.N() runs and nothing is built; 7 and 3 gives
                // 3, so the body runs.
                if ((((changedArg as Number).toInt()) and 3) == 2 && composer.x()) {
                    composer.N()
                    return
                }

                val backStackEntry = entry as BackStackEntry
                val composableLambda0 = callback as ConfigHolder
                // The infix or does not short-circuit, so both composer.i calls run on every pass
                // whatever the first one returns.
                val needInvalidate =
                    composer.i(backStackEntry) or composer.i(composableLambda0)
                var restartEffect = composer.H()
                // The object from composer.H() is kept unless a check reported a change or it
                // equals k_2.a; in that case a new ScreenContentLambda of kind 2 is passed to
                // composer.e0 and used in its place.
                if (needInvalidate || restartEffect == k_2.a) {
                    val effect = ScreenContentLambda(
                        state as StateList, backStackEntry, composableLambda0, 2
                    )
                    composer.e0(effect)
                    restartEffect = effect
                }
                b_2.c(backStackEntry, restartEffect as Function1<Any?, Unit>, composer)
                // The dialog's own content is ComposeContentLambda kind 3 over the
                // DialogDestination and the entry, passed through rememberKeyed with a fixed
                // integer key.
                val composableLambda2: ComposableLambda = ComposeUtils.rememberKeyed(
                    -497631156,
                    ComposeContentLambda(3, navigator as DialogDestination, backStackEntry),
                    composer,
                )
                // The SaveableStateHolder comes from the properties field and is handed on with
                // the entry and the wrapped content.
                CommonUtils.ProviderWrapper(
                    backStackEntry,
                    properties as SaveableStateHolder,
                    composableLambda2,
                    composer,
                    384,
                )
                return
            }

            1 -> {
                val composer = composerArg as androidx.compose.runtime.o_2
                if ((((changedArg as Number).toInt()) and 3) == 2 && composer.x()) {
                    composer.N()
                    return
                }

                // Any UUID in entry makes this true; a null entry makes it false.
                val hasSelectedIds = (entry as UUID?) != null
                val isSelectedAllEvents = (navigator as a0_2<*>).value as Boolean
                // Each callback is built between a composer.T call with its own fixed integer and
                // a composer.p(false) call.
                composer.T(1734890331)
                val navId = callback as Function1<Any?, Unit>
                val changedSelectAll = composer.g(navId)
                var restartEffectSelectAll = composer.H()
                if (changedSelectAll || restartEffectSelectAll == k_2.a) {
                    val effect: Function0<Unit> = BooleanCallbackAction(navId, 1)
                    composer.e0(effect)
                    restartEffectSelectAll = effect
                }
                val onSelectAll = restartEffectSelectAll as Function0<Unit>
                composer.p(false)
                composer.T(1734892332)
                val viewModel = properties as AddBatchViewModel
                val changedInstanceViewModel = composer.i(viewModel)
                val navBackStackEntry = state as O_2
                val changedInstanceNavBackStackEntry = composer.i(navBackStackEntry)
                val changedNavId = composer.g(navId)
                // The delete callback is rebuilt if the view model, the O_2 object or navId
                // reports a change, because DispatchLambda kind 4 captures all three.
                var restartEffectDelete =
                    changedInstanceViewModel or changedInstanceNavBackStackEntry or changedNavId
                var restartEffectDeleteCallback = composer.H()
                if (restartEffectDelete || restartEffectDeleteCallback == k_2.a) {
                    val effect: Function0<Unit> = DispatchLambda(
                        viewModel, navBackStackEntry, navId, 4
                    )
                    composer.e0(effect)
                    restartEffectDeleteCallback = effect
                }
                val onDeleteSelected = restartEffectDeleteCallback as Function0<Unit>
                composer.p(false)
                SelectionBottomBar(
                    hasSelectedIds, isSelectedAllEvents,
                    onSelectAll, onDeleteSelected, composer, 0,
                )
                return
            }

            else -> {
                val composer = composerArg as androidx.compose.runtime.o_2
                if ((((changedArg as Number).toInt()) and 3) == 2 && composer.x()) {
                    composer.N()
                    return
                }

                val hasSelectedIds = (entry as UUID?) != null
                // The value is compared with true instead of being cast to Boolean as in kind 1,
                // so a null value gives false here instead of failing.
                val isSelectedAllEvents = ((callback as a0_2<*>).value == true)
                composer.T(317027612)
                val viewModel = properties as AddRecipeViewModel
                val changedNavBackStackEntry =
                    composer.i(viewModel) or composer.i(state as O_2)
                // In this branch navigator holds the Function1 that kind 1 takes from callback.
                val navId = navigator as Function1<Any?, Unit>
                val changedNavId = changedNavBackStackEntry or composer.g(navId)
                var restartEffectCloseContent1 = composer.H()
                if (changedNavId || restartEffectCloseContent1 == k_2.a) {
                    // The save callback is DispatchLambda kind 11 over the same three inputs that
                    // kind 1 uses for delete.
                    val effect: Function0<Unit> = DispatchLambda(
                        viewModel, state as O_2, navId, 11
                    )
                    composer.e0(effect)
                    restartEffectCloseContent1 = effect
                }
                val onSave = restartEffectCloseContent1 as Function0<Unit>
                composer.p(false)
                composer.T(317036803)
                val changedInstanceNavController = composer.g(navId)
                var restartEffectCloseContent = composer.H()
                if (changedInstanceNavController || restartEffectCloseContent == k_2.a) {
                    // The back callback depends only on navId and uses BooleanCallbackAction kind
                    // 3, while select-all in kind 1 uses kind 1.
                    val effect: Function0<Unit> = BooleanCallbackAction(navId, 3)
                    composer.e0(effect)
                    restartEffectCloseContent = effect
                }
                val onBack = restartEffectCloseContent as Function0<Unit>
                composer.p(false)
                RecipeEditScaffold(hasSelectedIds, isSelectedAllEvents, onSave, onBack, composer, 0)
            }
        }
    }
}
