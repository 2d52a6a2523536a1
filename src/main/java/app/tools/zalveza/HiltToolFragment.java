/*
 * Base for tool fragments that get their context, view-model factory and component from Hilt. The
 * component manager is built lazily and at most once, and the wrapped context is built on first
 * attach or first context request. Both attach overloads set up the wrapper and then fetch the
 * component once, guarded by a shared flag. Subclasses supply the tool input enum and view model
 * types.
 */
package app.tools.zalveza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.tools.result.ToolFragment;
import app.tools.result.ToolViewModel;

import app.tools.ui.ToolInputItem;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltToolFragment<ToolInput extends Enum<ToolInput> & ToolInputItem, VM extends ToolViewModel> extends ToolFragment<ToolInput, VM> implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hiltInjected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking the lock once the manager
        // exists, and the locked check stops two threads each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when the base context is absent and the fix flag was
        // never set. Otherwise it builds the wrapper if needed and returns it instead of the raw
        // base context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models requested through this fragment are
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Builds the wrapper only once and leaves it in place afterwards. The flag taken from the
        // base context decides whether getContext may keep returning the wrapper when the base
        // context is null.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag stops a second attach from fetching the component again.
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            // The component has nothing to inject into the tool fragments.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt-wrapped context, so views inflated by this fragment
        // get the component's context.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if the fragment already has a wrapper whose activity differs from the new one, so
        // a retained fragment cannot be reattached to another activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            // The component has nothing to inject into the tool fragments.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
        }
    }
}
