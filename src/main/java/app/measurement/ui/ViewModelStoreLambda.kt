/*
 * Gives a ViewModel provider either the owner's ViewModel store or its creation extras, chosen by
 * kind. The owner is read only when invoke runs, not at construction. Each instance keeps one
 * kind, so it always answers with the same kind of object.
 */
package app.measurement.ui

import G2.a_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<Any?> {

    /**
     * Even kinds from 0 to 28 return the owner's viewModelStore. Odd kinds, negative kinds and
     * anything above 28 return its default creation extras when the owner has a default factory,
     * and a_2.b when it does not. For example, kind 4 gives the store, while kind 29 or -1 gives
     * the extras.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> owner.value.viewModelStore
        1 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        2 -> owner.value.viewModelStore
        3 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        4 -> owner.value.viewModelStore
        5 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        6 -> owner.value.viewModelStore
        7 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        8 -> owner.value.viewModelStore
        9 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        10 -> owner.value.viewModelStore
        11 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        12 -> owner.value.viewModelStore
        13 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        14 -> owner.value.viewModelStore
        15 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        16 -> owner.value.viewModelStore
        17 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        18 -> owner.value.viewModelStore
        19 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        20 -> owner.value.viewModelStore
        21 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        22 -> owner.value.viewModelStore
        23 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        24 -> owner.value.viewModelStore
        25 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        26 -> owner.value.viewModelStore
        27 -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
        28 -> owner.value.viewModelStore
        else -> owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else a_2.b }
    }
}
