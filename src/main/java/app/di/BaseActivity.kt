package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModelFragment
import app.viewmodel.ViewModelComponentBuilder
import com.jalrezo.masterapp.MainActivity

/**
 * Keeps the component manager and view-model holder for the activity and injects through a
 * listener that fires once a context is available.
 */
abstract class BaseActivity : BaseViewModelFragment(), ub.b_2 {
    @JvmField
    var viewModelHolder: kotlin.reflect.jvm.internal.impl.descriptors.impl.B_2? = null

    @JvmField
    @Volatile
    var componentManager: rb.b_2? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // This cast assumes that every subclass is MainActivity. Any other subclass fails here
        // with ClassCastException.
        addOnContextAvailableListener(ContextAvailableListener(this as MainActivity, 0))
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * The default factory is wrapped so that view models whose keys are listed by the activity
     * component are built through a new ViewModelComponentBuilder.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val entryPoint = h2.k_2.m(qb.a_2::class.java, this) as ActivityComponentImpl
        val viewModelKeys = entryPoint.viewModelKeys()
        val retainedComponent = entryPoint.retainedComponent
        val appComponent = entryPoint.appComponent
        val viewModelComponentBuilder = ViewModelComponentBuilder(appComponent, retainedComponent)
        return qb.f_2(
            viewModelKeys,
            defaultViewModelProviderFactory,
            viewModelComponentBuilder
        )
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * check inside the lock makes sure only one manager is created.
     */
    fun getComponentManager(): rb.b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = rb.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ub.b_2) {
            val retainedComponentManager = getComponentManager().d as rb.b_2
            val holder = (rb.b_2.b(
                retainedComponentManager.c,
                retainedComponentManager.d as b.l_2
            ).a(
                rb.d_2::class
            ) as rb.d_2).b
            viewModelHolder = holder
            // Creation extras are only filled in the first time, so a retained holder keeps its
            // original extras across activity recreation.
            if (holder.b == null) {
                holder.b = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The extras are cleared on destroy so the retained holder does not keep a reference into
        // this activity.
        viewModelHolder?.b = null
    }
}
