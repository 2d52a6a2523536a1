/*
 * Makes a Compose bottom sheet a Hilt injection target by doing the fragment wiring itself.
 * onAttach builds the wrapped context once, and getContext and the layout inflater hand it out, so
 * injection and inflated views see the component. The component manager is made on first use. View
 * models come through Hilt's factory, wrapped around the default one.
 */
package bottomsheet

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.state2.BaseViewModel
import app.ui2.BaseComposeBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A Compose bottom sheet (its own top bar, no toolbar) with the Hilt fragment plumbing: a wrapped
 * context, a lazily built component and the Hilt view-model factory. [shouldExpand] false leaves
 * the sheet collapsed when shown.
 */
abstract class BaseBottomSheetDialogFragment<VM : BaseViewModel> : BaseComposeBottomSheet<VM>(), GeneratedComponentManager<Any> {
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false

    override val barVisible = false

    open fun shouldExpand(): Boolean = true

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Runs after the base setup so that the collapsed state overrides it.
        if (!shouldExpand()) behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun generatedComponent(): Any =
        (componentManager ?: FragmentComponentManager(this).also { componentManager = it }).generatedComponent()

    /**
     * Wraps the default factory, which stays the fallback for view models Hilt doesn't provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
    }

    override fun getContext(): Context? {
        // While the fragment has no host context this returns null, unless the flag read at attach
        // turns that check off.
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context that wraps this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Runs once: later calls keep the first wrapper and flag.
     */
    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
