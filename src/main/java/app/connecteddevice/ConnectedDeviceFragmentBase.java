/*
 * Provides Hilt wiring for a fragment: a wrapped Context, a lazily built component manager, a
 * Hilt-aware view model factory and a layout inflater bound to the wrapped context. Both onAttach
 * overloads build the context wrapper and mark the fragment injected once. The Activity overload
 * first checks that a repeated attach comes from the same activity.
 */
package app.connecteddevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

public abstract class ConnectedDeviceFragmentBase<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContextWrapper from the fragment's context and then reused by
     * getContext.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is created. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextWrapperInjected;
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager. componentLock serialises that creation.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Makes the injection block in both onAttach overloads run at most once per instance.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null once the fragment has no context, unless FragmentGetContextFix was reported
        // disabled when the wrapper was made.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
            // The cast throws ClassCastException for any subclass other than
            // ConnectedDeviceFragment.
            ConnectedDeviceFragment connectedDeviceFragment = (ConnectedDeviceFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Passes if no wrapper exists yet or if the wrapper's activity is the one now attaching. A
        // different activity fails the state check.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
            ConnectedDeviceFragment connectedDeviceFragment = (ConnectedDeviceFragment) this;
        }
    }
}
