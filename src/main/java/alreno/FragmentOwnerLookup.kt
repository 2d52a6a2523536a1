package alreno

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment

// Supplies the activity's view model owner parts, or the fragment itself.
class FragmentOwnerLookup(
    val fragment: ToolAlreNoFragment,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // Indexes 0 to 2 give the activity's store, creation extras and factory, so the view model
        // is scoped to the activity and shared with other fragments; any other index returns the
        // fragment.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
