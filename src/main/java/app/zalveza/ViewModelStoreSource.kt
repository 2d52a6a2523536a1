/*
 * Acts as a zero-argument function over a lazily resolved ViewModelStoreOwner, returning by kind
 * either its ViewModelStore or its CreationExtras; the owner is resolved only when invoke runs.
 */
package app.zalveza

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even kinds supply the owner's ViewModelStore, all others its default creation extras.
class ViewModelStoreSource(
    @JvmField val lazyOwner: Lazy<ViewModelStoreOwner>,
    @JvmField val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            // Only the even values 0 to 22 take this branch: kind 2 returns the store, while kind
            // 1 or kind 24 falls through to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22 -> {
                val value = lazyOwner.value
                return value.viewModelStore
            }
            else -> {
                val creationExtras: CreationExtras
                val value2 = lazyOwner.value
                if (value2 is HasDefaultViewModelProviderFactory) {
                    creationExtras = value2.defaultViewModelCreationExtras
                } else {
                    // An owner without a default factory yields Empty rather than null; the result
                    // is typed Any, so callers must cast it.
                    creationExtras = CreationExtras.Empty
                }

                return creationExtras
            }
        }
    }
}
