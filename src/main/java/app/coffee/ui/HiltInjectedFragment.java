/*
 * Fragment base that hooks a Hilt fragment component into the fragment. It wraps the host context
 * with FragmentComponentManager and creates the component lazily under a lock. View model creation
 * and layout inflation are routed through Hilt's wrappers. Both onAttach overloads build the
 * wrapped context first and then request the component once, guarded by the injected flag.
 * getContext returns the wrapped context rather than the raw one.
 */
package app.coffee.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built once by the first attach or getContext call that
     * finds it null.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach, so the component is requested only once across both onAttach
     * overloads.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached, super.getContext() is null; unless the fix is disabled,
        // this returns null instead of a wrapper around a stale context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models for this fragment
        // are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // the injector has nothing to set on this fragment; only the casts and the null check remain
            // The component has nothing to inject into the coffee fragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped around it, so views inflated here see the
        // component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // Throws if an earlier attach built the wrapper for a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component has nothing to inject into the coffee fragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
        }
    }
}
