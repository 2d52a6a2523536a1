/*
 * Zero-argument function that returns, from the activity, the default ViewModel provider factory
 * for kind 0, the ViewModel store for kind 1, or the default creation extras for any other kind.
 */
package app.di

import com.jalrezo.masterapp.MainActivity
import kotlin.jvm.internal.Lambda

class ViewModelSource(private val activity: MainActivity, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
