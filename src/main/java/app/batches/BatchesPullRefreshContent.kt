/*
 * Holds one of two composable bodies in a single three-argument function object, where the
 * constructor sets [kind] and fills shared fields whose meaning depends on it. Kind 0 animates
 * between list states keyed by the value of a MutableState, building the batches body from the
 * refresh callback, the refreshing flag, the view model and the selection callback. Kind 1 renders
 * the standard input form from text, an editable flag and three callbacks. Both kinds take the
 * composer from the second argument and the change flags from the third, and ignore the first.
 */
package app.batches

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.fermentation.temperature.WineStandardInputForm

/**
 * Composable content lambdas for the batches screen, selected by the
 * constructor used.
 */
class BatchesPullRefreshContent : Function3<Any?, Any?, Any?, Unit> {
    val kind: Int
    val source: Any?
    val isRefreshing: Boolean
    val onValueChange: (Any?) -> Any?
    val onRefresh: () -> Unit
    val extra: Any?

    /** PullToRefreshBox content animating between the list states. */
    constructor(source: MutableState<*>, onRefresh: () -> Unit, isRefreshing: Boolean, viewModel: ProjectViewModel, onSelect: (Any?) -> Any?) {
        this.kind = 0
        this.source = source
        this.isRefreshing = isRefreshing
        this.onValueChange = onSelect
        this.onRefresh = onRefresh
        this.extra = viewModel
    }

    /** Lazy list item content showing the input form. */
    constructor(text: String, isEditable: Boolean, onValueChange: (Any?) -> Any?, onRefresh: () -> Unit, onClear: () -> Unit) {
        this.kind = 1
        this.source = text
        // For kind 1, [isRefreshing] carries the editable flag and [extra] carries the clear
        // callback.
        this.isRefreshing = isEditable
        this.onValueChange = onValueChange
        this.onRefresh = onRefresh
        this.extra = onClear
    }

    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val bits = p2 as Int
                // With flags of 16, 16 and 17 gives 16, so the body is skipped while the composer
                // allows skipping; with flags of 17, the result is 17 and the body always runs.
                if ((bits and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedContent(
                        (source as MutableState<*>).value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, -1468207441, true, BatchesContentAnimation(onRefresh, isRefreshing, extra as ProjectViewModel, onValueChange)),
                        composer,
                        1572864,
                        62
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                val bits = p2 as Int
                if ((bits and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WineStandardInputForm(
                        source as String, isRefreshing, onValueChange,
                        onRefresh, extra as () -> Unit, composer, 0
                    )
                }
            }
        }
    }
}
