/*
 * Maps a fixed field index to one of the tool's input items, so one callback class serves every
 * input field. Each call stores the raw entered string in the view model's inputValues.
 */
package alreno

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem

// Stores an entered value in the view model under the input item chosen by index.
class AlreNoInputCallback(
    val fragment: ToolAlreNoFragment,
    val index: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Indexes 0 to 4 pick fixed items. Every other index falls to the total acid: 5, and also
        // any negative or larger index.
        when (index) {
            0 -> fragment.getViewModel().inputValues.put(ToolAlreNoInputItem.originalMustWeightDensity, value)
            1 -> fragment.getViewModel().inputValues.put(ToolAlreNoInputItem.originalMustWeightTemperature, value)
            2 -> fragment.getViewModel().inputValues.put(ToolAlreNoInputItem.currentMustWeightDensity, value)
            3 -> fragment.getViewModel().inputValues.put(ToolAlreNoInputItem.currentMustWeightTemperature, value)
            4 -> fragment.getViewModel().inputValues.put(ToolAlreNoInputItem.currentMustWeightCorrectionFactor, value)
            else -> fragment.getViewModel().inputValues.put(ToolAlreNoInputItem.currentMustWeightTotalAcid, value)
        }
    }
}
