/*
 * Supplies ViewModel plumbing on demand from a lazily resolved ViewModelStoreOwner. The variant
 * decides whether the owner's store or its default creation extras is returned.
 */
package app.coffee.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(val ownerLazy: Lazy<ViewModelStoreOwner>, val variant: Int) : Lambda<Any>(0),


        Function0<Any> {

    override fun invoke(): Any {

        // even variants up to 28 give the owner's store, all others its creation extras
        return when (variant) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> ownerLazy.value.viewModelStore
            else -> {
                // Reading ownerLazy.value resolves the owner on first use. An owner without a
                // default factory yields CreationExtras.Empty instead of throwing.
                val owner = ownerLazy.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }

    }
}
