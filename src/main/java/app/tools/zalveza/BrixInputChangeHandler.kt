/*
 * Routes each edit from the brix tool's text fields into the view model's values map. Each field
 * builds its own handler with a fixed kind, and the handler writes to the same map entry that
 * field reads for its displayed value.
 */
package app.tools.zalveza

import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem

// Stores the edited text in the view model under the input item selected by kind.
class BrixInputChangeHandler(
        private val fragment: ToolZalvezaBrixCorrectionFragment,
        private val kind: Int
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Kinds 0, 1 and 2 select brix, the factor and the Plato gravity. Any other kind writes
        // the specific gravity entry, whether it is the 3 passed for specific gravity or an
        // unexpected value such as 7.
        when (kind) {
            0 -> fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.brix] = newValue
            1 -> fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.zalraNexFactor] = newValue
            2 -> fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.originalGravityPlato] = newValue
            else -> fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.originalGravitySG] = newValue
        }
    }
}
