/*
 * Resolves, on each call, the view-model store, creation extras or provider factory of the root
 * fragment's host activity, or else returns the fragment. Every call reaches the activity anew
 * through requireActivity, which throws when no activity is attached.
 */
package app.onboarding

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplier bound to an `OnboardingABVRootFragment`:
 * 0 = the host activity's viewModelStore,
 * 1 = its defaultViewModelCreationExtras,
 * 2 = its defaultViewModelProviderFactory,
 * otherwise the fragment itself.
 */
class OnboardingABVRootStoreSupplier(
    val fragment: OnboardingABVRootFragment,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * kind is read on every call, so one instance always returns the same sort of object.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.viewModelStore
            }
            1 -> {
                val activity = fragment.requireActivity()
                activity.defaultViewModelCreationExtras
            }
            2 -> {
                val activity = fragment.requireActivity()
                activity.defaultViewModelProviderFactory
            }
            else -> fragment
        }
    }
}
