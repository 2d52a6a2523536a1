/*
 * Returns, by kind, the hosting activity's view model store (0), default creation extras (1) or
 * default factory (any other kind), each read when invoked.
 */
package app.di

import com.jalrezo.masterapp.LoadingDialogFragment

class ActivityViewModelProvider(val fragment: LoadingDialogFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
