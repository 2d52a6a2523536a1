/*
 * Compose content lambda that picks one of two bodies by kind. Kind 0 reads
 * FactoryResetFailedChanged route arguments from a back-stack entry and shows the connect page
 * with a remembered click callback. Any other kind shows a recipe's detail content, or a loading
 * indicator while the recipe is null.
 */
package app.devices.add

import androidx.compose.runtime.Composer
import app.brewing.project.RecipeWithData
import app.helpers.ContextHelper
import app.ui.navigation.BackStackEntry
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment

class NavContentLambda(
    private val captured: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        target: Any?,
        composer: Any?,
        value: Any?,
    ): Any? {
        // The captured value's type depends on kind. For 0 it is a callback taking the route
        // arguments, and for any other kind it is a RecipeDetailFragment.
        when (kind) {
            0 -> {
                val entry = target as BackStackEntry
                val destination = ContextHelper.toRoute(entry, FactoryResetFailedChanged::class)
                val safeArgs = destination as FactoryResetFailedChanged
                val instrumentType = safeArgs.instrumentType
                val composer = composer as Composer
                // Each branch opens a replace group with its own key, so switching branches
                // replaces the content instead of reusing it.
                composer.startReplaceGroup(-2129796237)
                val fragmentArgs = captured as (FactoryResetFailedChanged?) -> Unit
                // The lambda is rebuilt if either the callback or the route object changed, or if
                // nothing has been remembered yet. Otherwise the stored lambda is reused across
                // recompositions.
                val fragmentManager = composer.changed(fragmentArgs) or composer.changed(destination)
                var parentFragmentManager = composer.rememberedValue()
                if (fragmentManager || parentFragmentManager == Composer.Empty) {
                    parentFragmentManager =
                        { fragmentArgs(safeArgs) }
                    composer.updateRememberedValue(parentFragmentManager)
                }
                composer.endReplaceGroup()
                // The remembered lambda calls the captured callback with the route arguments of
                // this entry.
                InstrumentConnectPages.InstrumentConnectPage(
                    instrumentType,
                    parentFragmentManager as Function0<Unit>,
                    composer,
                    0,
                )
            }

            else -> {
                val recipe = target as RecipeWithData?
                val composer = composer as Composer
                // In this branch the fourth argument is the change-flags number. It is shifted
                // right by 3 and masked with 0xe before being passed on to ContentView.
                val up = (value as Number).toInt()
                // A null recipe means data has not arrived yet, so the loading indicator is shown
                // until it does.
                if (recipe != null) {
                    composer.startReplaceGroup(-2102475273)
                    (captured as RecipeDetailFragment).ContentView(recipe, composer, (up shr 3) and 0xe)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2102402950)
                    LoadingIndicatorSection.showLoadingIndicator(
                        0,
                        1,
                        null,
                        composer,
                    )
                    composer.endReplaceGroup()
                }
            }
        }
        return Unit
    }
}
