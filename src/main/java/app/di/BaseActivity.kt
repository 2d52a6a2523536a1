/*
 * Gives its subclass a lazily built Hilt activity component manager and a view model factory that
 * can create Hilt view models. The manager is created at most once under componentLock. onCreate
 * takes the manager's saved-state holder and fills it with the creation extras while it is
 * invalid, and onDestroy clears it. The constructor casts this to MainActivity, so only
 * MainActivity can extend this class.
 */
package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelComponentBuilder
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class BaseActivity : app.ui2.BaseActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var viewModelHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked null check in componentManager sees a manager published by another
     * thread.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Injects MainActivity.settingsRepository once a context is available.
        addOnContextAvailableListener(ActivityContextListener(this as com.jalrezo.masterapp.MainActivity, 0))
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        // A new factory is built on each read from the singleton entry point's view model keys and
        // the activity-retained component; the superclass factory serves view models whose keys
        // are not in that set.
        val entryPoint = EntryPoints.get(this, SingletonComponent::class.java)
        val viewModelKeys = entryPoint.viewModelKeys()
        val retainedComponent = entryPoint.activityComponent
        val appComponent = entryPoint.appModule
        val viewModelComponentBuilder = ViewModelComponentBuilder(appComponent, retainedComponent)
        return HiltViewModelFactory(
            viewModelKeys,
            defaultViewModelProviderFactory,
            viewModelComponentBuilder
        )
    }

    override fun componentManager(): ActivityComponentManager {
        // The second null test under the lock stops two threads that both saw null from building
        // two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a generated application component, viewModelHolder stays null and the clear in
        // onDestroy is skipped.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            viewModelHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }
}
