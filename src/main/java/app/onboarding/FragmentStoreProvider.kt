/*
 * Supplies the host activity's ViewModelStore, creation extras or factory for selectors 0 to 2,
 * and the fragment itself for any other selector; requireActivity throws when the fragment is
 * detached.
 */
package app.onboarding

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment

class FragmentStoreProvider(
    val fragment: OnboardingABVStepFragment,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any =
        when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
