package app.coffee.ui

import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies view model pieces for the fragment; one instance per variant, chosen at construction.
 */
class CoffeeTypesFragmentLambda

(val fragment: ToolsCoffeeTypesFragment, val variant: Int) : Lambda<Any>(0),

        Function0<Any> {

    override fun invoke(): Any {

        // variant picks the activity's store, creation extras or factory, else the fragment itself
        return when (variant) {
            // requireActivity throws if the fragment is not attached, so this must only be invoked
            // while attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }

    }
}
