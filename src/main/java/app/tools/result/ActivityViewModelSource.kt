/*
 * Returns one of the host activity's view-model parts, picked by caseId: the view-model store, the
 * default creation extras or the default provider factory. Any other id returns the fragment
 * itself.
 */
package app.tools.result

import com.jalrezo.masterapp.tools.views.ToolsResultFragment

class ActivityViewModelSource(
    private val fragment: ToolsResultFragment,
    private val caseId: Int
) : Function0<Any?> {
    /**
     * Each call reads the activity afresh through requireActivity, which throws
     * IllegalStateException if the fragment is not attached. Ids 3 to 5 return the same parts as 0
     * to 2.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
