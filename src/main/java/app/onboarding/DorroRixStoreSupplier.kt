/*
 * Returns, per call, one of three view-model sources from the fragment's host activity, or the
 * fragment itself, by kind. Nothing is cached; each call goes through requireActivity, which
 * throws while the fragment is not attached.
 */
package app.onboarding

import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplier bound to a [DorroRixFragment]:
 * 0 = the host activity's viewModelStore,
 * 1 = its defaultViewModelCreationExtras,
 * 2 = its defaultViewModelProviderFactory,
 * otherwise the fragment itself.
 */
class DorroRixStoreSupplier(
    val fragment: DorroRixFragment,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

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
