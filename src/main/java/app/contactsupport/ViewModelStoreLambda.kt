/*
 * Supplies ViewModel lookup inputs from a lazily resolved owner and returns Any, so one class
 * serves two roles chosen by kind. Even kinds 0 through 28 return the owner's ViewModelStore, and
 * every other kind returns creation extras. The owner is read through Lazy.value only inside
 * invoke, so constructing the lambda does not resolve the owner, and later calls reuse the
 * instance Lazy already produced.
 */
package app.contactsupport

import kotlin.Lazy

class ViewModelStoreLambda(
    val lazyOwner: Lazy<androidx.lifecycle.ViewModelStoreOwner>,
    val kind: Int
) : () -> Any {

    /**
     * Callers must cast the result to the type their kind implies, and a ViewModelStore cast
     * applied to an extras kind fails at runtime. Example: kind 14 yields the store, and kind 15
     * yields the extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> lazyOwner.value.viewModelStore
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty instead of an exception, so any owner can serve the extras kinds.
        1 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        2 -> lazyOwner.value.viewModelStore
        3 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        4 -> lazyOwner.value.viewModelStore
        5 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        6 -> lazyOwner.value.viewModelStore
        7 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        8 -> lazyOwner.value.viewModelStore
        9 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        10 -> lazyOwner.value.viewModelStore
        11 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        12 -> lazyOwner.value.viewModelStore
        13 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        14 -> lazyOwner.value.viewModelStore
        15 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        16 -> lazyOwner.value.viewModelStore
        17 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        18 -> lazyOwner.value.viewModelStore
        19 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        20 -> lazyOwner.value.viewModelStore
        21 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        22 -> lazyOwner.value.viewModelStore
        23 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        24 -> lazyOwner.value.viewModelStore
        25 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        26 -> lazyOwner.value.viewModelStore
        27 -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
        // Kinds above 28 or below 0 fall to the else branch, so kind 30, though even, returns
        // extras rather than the store.
        28 -> lazyOwner.value.viewModelStore
        else -> (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
