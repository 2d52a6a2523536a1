/*
 * Acts as a no-argument function that, each time it is called, reads a lazily resolved owner and
 * returns either its ViewModelStore or its default CreationExtras, chosen by the kind fixed at
 * construction. Because owner.value is read only inside invoke, the Lazy is not forced until the
 * first call. The return type is Any?, so callers must cast the result to the type their kind
 * produces.
 */
package viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds yield the owner's ViewModelStore, odd kinds its default creation extras.
class ViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		// Worked cases: kind 4 matches its own branch and returns the store, and kind 7 returns
		// extras. Kind 30 or -2 matches no branch and reaches else, returning extras even though
		// the number is even.
		when (kind) {
			// The cast to ViewModelStoreOwner matches the Lazy's declared type, so the store comes
			// straight from the owner.
			0 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			// The safe cast yields null when the owner does not implement
			// HasDefaultViewModelProviderFactory, so CreationExtras.Empty is returned instead of
			// null.
			1 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			2 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			3 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			4 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			5 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			6 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			7 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			8 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			9 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			10 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			11 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			12 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			13 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			14 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			15 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			16 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			17 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			18 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			19 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			20 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			21 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			22 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			23 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			24 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			25 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			26 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			27 -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
			// 28 is the highest matched kind, and every value outside 0 through 28 takes the else
			// branch below.
			28 -> return (owner.value as ViewModelStoreOwner).viewModelStore
			else -> return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
		}
	}
}
