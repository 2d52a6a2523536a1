/*
 * A base fragment that gives its subclass a lazily created Hilt component, a wrapped context and
 * Hilt's view model factory. generatedComponent creates the FragmentComponentManager once under
 * double-checked locking. Both onAttach overloads set up the context wrapper and then run a
 * one-time injection step guarded by the injected flag. getContext and onGetLayoutInflater hand
 * out contexts built by FragmentComponentManager.createContextWrapper instead of the plain host
 * context.
 */
package app.devices.add;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.state2.BaseViewModel;
import app.ui2.ViewModelFragment;
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<VM extends BaseViewModel> extends ViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once by initContext and reused; getContext returns it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Flips to true on the first injection and never resets, so the injection step runs at most
     * once per instance.
     */
    public boolean injected = false;
    /**
     * Set by initContext from FragmentGetContextFix. When true, getContext returns the wrapper
     * even when the base fragment reports no context.
     */
    public boolean contextCreated;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fix flag is false. Otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt, which returns a factory wrapping it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is set up before injection, the same order the Activity overload uses.
        initContext();
        // Both overloads may run for one attach, because the base onAttach(Context) can call
        // onAttach(Activity). The flag keeps the step to a single run.
        if (!injected) {
            injected = true;
            // Only the component type, this fragment's type and the component's presence are checked.
            app.di.FragmentInjector injector = (app.di.FragmentInjector) generatedComponent();
            AddDeviceFragment fragment = (AddDeviceFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt context wrapper, so views inflated from it see that
        // wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        // The null check makes repeated calls from getContext and both onAttach overloads cheap
        // after the first.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context at the same moment the wrapper is built, so the flag and
            // the wrapper stay in step.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no wrapper yet the check passes. Otherwise the activity behind the existing wrapper
        // must be the same object passed in, or checkState fails with the message below.
        boolean z = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        if (contextWrapper2 != null) {
            z = FragmentComponentManager.findActivity(contextWrapper2) == activity;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            // Only the component type, this fragment's type and the component's presence are checked.
            app.di.FragmentInjector injector = (app.di.FragmentInjector) generatedComponent();
            AddDeviceFragment fragment = (AddDeviceFragment) this;
            injector.getClass();
        }
    }
}
