/*
 * Draws the original gravity row, choosing between a Plato field and a specific gravity field
 * according to the current method state. The two fields keep separate entries in the view model's
 * values. Switching method therefore keeps what was typed in the other field and shows it again
 * when the user switches back. Each field writes through its own change handler, which is
 * remembered with the fragment as key and created with kind 2 or 3.
 */
package app.tools.zalveza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.tools.ui.InputField
import alreno.StringResources
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod

class GravityMethodItemContent(
        private val methodState: State<ToolZalvezaBrixCorrectionMethod>,
        private val fragment: ToolZalvezaBrixCorrectionFragment
) : (LazyItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changedInt: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (changedInt and 0b10001 != 16 || !composer.skipping) {
            // Shows the original gravity input matching the selected method.
            when (methodState.value) {
                // Kind 2 sends edits to the Plato entry. When no Plato text is stored yet, the
                // field shows an empty string.
                ToolZalvezaBrixCorrectionMethod.ORIGINAL_GRAVITY_PALTO ->
                    InputField(
                            label = StringResources.getString(composer, R.string.original_gravity_plato),
                            value = fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.originalGravityPlato] ?: "",
                            onValueChange = remember(fragment) { BrixInputChangeHandler(fragment, 2) })
                // Kind 3 falls into the change handler's default branch, which is the branch that
                // writes the specific gravity entry.
                ToolZalvezaBrixCorrectionMethod.SPECIFIC_GRAVITY ->
                    InputField(
                            label = StringResources.getString(composer, R.string.original_gravity_specific_gravity),
                            value = fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.originalGravitySG] ?: "",
                            onValueChange = remember(fragment) { BrixInputChangeHandler(fragment, 3) })
            }
        } else {
            // Skipping keeps whichever of the two fields was composed last, together with its
            // remembered handler.
            composer.skipToGroupEnd()
        }
    }
}
