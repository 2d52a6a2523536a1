/*
 * Applies the same Hilt wiring to BaseDeviceFragment for MeasurementFragment. generatedComponent
 * lazily creates a single FragmentComponentManager, ensureContextWrapper caches a component-aware
 * ContextWrapper, and the view model factory wraps the superclass default. Both onAttach overloads
 * call super, then ensure the wrapper, then run a one-time lookup that casts the component to
 * FragmentInjector and this to MeasurementFragment. A subclass of any other type therefore fails
 * on first attach.
 */
package app.measurement.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.di.FragmentInjector;
import app.state2.BaseViewModel;
import app.ui.devices.BaseDeviceFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableViewBindingFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseDeviceFragment<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, which makes the lock-free fast path in generatedComponent read a completely
     * initialized manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the lookup in both onAttach overloads so it happens once per instance; it is set
     * before the lookup runs.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    /**
     * When true, getContext hands back the wrapper even while the base context is null.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment
            FragmentInjector component = (FragmentInjector) generatedComponent();
            MeasurementFragment fragment = (MeasurementFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists, and the second check, under
        // componentLock, keeps concurrent first callers from each creating one.
        if (componentManager == null) {
            synchronized (componentLock)
            {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to a different activity than the one the cached wrapper was made for fails
        // here with IllegalStateException; the first attach always passes because no wrapper
        // exists yet.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) generatedComponent();
            MeasurementFragment fragment = (MeasurementFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is missing and the fix is enabled; otherwise
        // the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone bound to this fragment's component wrapper rather than
        // the raw inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper and flag are taken from the base context present on the first call and
            // never rebuilt afterwards.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
