package app.di

import com.jalrezo.masterapp.SplashActivity

/**
 * Supplies the default view-model provider factory, the view-model store or
 * the default view-model creation extras of a [SplashActivity], chosen by [kind].
 */
class ActivityViewModelSupplier(
    val owner: SplashActivity,
    val kind: Int
) : Function0<Any?> {
    /**
     * Any kind other than FACTORY or STORE returns the creation extras, so an unknown value never
     * fails.
     */
    override fun invoke(): Any? = when (kind) {
        FACTORY -> owner.defaultViewModelProviderFactory
        STORE   -> owner.viewModelStore
        else    -> owner.defaultViewModelCreationExtras
    }

    /**
     * Values other than these two select the default creation extras.
     */
    companion object {
        /** Selects the default view-model provider factory. */
        const val FACTORY = 0
        /** Selects the view-model store. */
        const val STORE = 1
    }
}
