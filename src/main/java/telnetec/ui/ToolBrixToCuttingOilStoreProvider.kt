/*
 * Supplies, by kind, the hosting activity's view-model store, creation extras or default factory,
 * or the fragment itself for other kinds.
 */
package telnetec.ui

import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilFragment

class ToolBrixToCuttingOilStoreProvider(
    private val fragment: ToolBrixToCuttingOilFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
