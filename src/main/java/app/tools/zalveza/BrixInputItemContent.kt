/*
 * Draws the brix input row of the tool's lazy list. It shows the stored brix text, or an empty
 * field when none is stored, and wires edits and the info button back to the fragment.
 */
package app.tools.zalveza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.tools.ui.InputField
import alreno.StringResources
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem

class BrixInputItemContent(
        private val fragment: ToolZalvezaBrixCorrectionFragment
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The skip test masks changedInt with 0b10001 (17). A value of 16 yields 16 and may skip,
     * while 17 yields 17 and 0 yields 0, so both of those always redraw the field.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changedInt: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (changedInt and 0b10001 != 16 || !composer.skipping) {
            // Both handlers are remembered with the fragment as key, so recomposition reuses them
            // and a new fragment instance gets fresh ones. Kind 0 makes edits land in the brix
            // entry.
            InputField(
                    label = StringResources.getString(composer, R.string.brix_wri),
                    value = fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.brix] ?: "",
                    onValueChange = remember(fragment) { BrixInputChangeHandler(fragment, 0) },
                    onInfoClick = remember(fragment) { BrixCorrectionFragmentAction(fragment, 1) })
        } else {
            // Skipping leaves the field and its remembered handlers exactly as they were last
            // composed.
            composer.skipToGroupEnd()
        }
    }
}
