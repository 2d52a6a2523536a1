/*
 * Handles fragment callbacks by kind. Kind 0 treats the value as a method choice and clears all of
 * the view model's input values, while any other kind forwards it as an input item to the
 * fragment's selection handler. A value of the wrong type throws ClassCastException.
 */
package telnetec.ui

import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilFragment
import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilInputItem
import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilMethod

class ToolBrixToCuttingOilAction(
    private val fragment: ToolBrixToCuttingOilFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val method = value as ToolBrixToCuttingOilMethod
                fragment.viewModel.inputValues.clear()
            }

            else -> {
                val item = value as ToolBrixToCuttingOilInputItem
                fragment.onInputItemSelected(item)
            }
        }
    }
}
