/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner, as a
 * no-argument function. Reading ownerLazy.value here resolves the owner when the factory is first
 * requested.
 */
package app.connecteddevice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment

class DefaultViewModelFactoryProvider(
    private val fragment: ConnectedDeviceFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Both kind values run identical code, so kind does not change the result.
        when (kind) {
            0 -> {
                val ownerLazy = ownerLazy
                val fragment = fragment
                // Uses the owner's default factory when the owner provides one, otherwise the
                // fragment's own default factory.
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val ownerLazy = ownerLazy
                val fragment = fragment
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
