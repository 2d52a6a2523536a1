/*
 * Draws the fermented wort toggle row. Its position comes from the Boolean state passed in, and
 * each change goes to a setter bound to that same state.
 */
package app.tools.zalveza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.email.StateSetterLambda
import app.tools.ui.ToggleRow
import alreno.StringResources
import com.jalrezo.masterapp.R

class FermentedWortItemContent(
        private val fermentedState: State<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * As in the other rows, a changedInt of 16 masked with 17 stays 16 and allows a skip, while 0
     * or 17 forces the toggle to be drawn.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changedInt: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (changedInt and 0b10001 != 16 || !composer.skipping) {
            val state = fermentedState
            // The setter is remembered without keys, so it stays bound to the state object
            // captured when this item first composed, for as long as the item stays in the
            // composition.
            app.tools.ui.ToggleRow(
                    label = StringResources.getString(composer, R.string.fermented_wort),
                    value = state.value,
                    onValueChange = remember { StateSetterLambda(state, 16) })
        } else {
            composer.skipToGroupEnd()
        }
    }
}
