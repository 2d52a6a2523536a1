package app.tools.zalveza

import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment

// Supplies the activity's view model store, creation extras or factory, or the fragment itself, by kind.
class FragmentViewModelSource(
        private val fragment: ToolZalvezaBrixCorrectionFragment,
        private val kind: Int
) : () -> Any {
    /**
     * Kinds 0 to 2 read from the hosting activity, so they fail if the fragment is not attached;
     * any other kind returns the fragment itself.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
