/*
 * Reads lazyHolder.value on every call, which forces the lazy value the first time. Listed even
 * kinds return its viewModelStore; every other kind returns its default creation extras, or
 * CreationExtrasEmpty.INSTANCE when the value has no default factory.
 */
package app.device.info

import extras.CreationExtrasEmpty
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    val lazyHolder: Lazy<*>,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Odd kinds and kinds outside 0–28 take the extras branch.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (lazyHolder.value as ViewModelStoreOwner).viewModelStore
        else ->
            (lazyHolder.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtrasEmpty.INSTANCE
    }
}
