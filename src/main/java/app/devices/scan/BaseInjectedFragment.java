/*
 * Gives a compose list fragment its Hilt fragment component. Both onAttach overloads call
 * ensureContextWrapper after the superclass attach, which wraps the host context in a
 * component-aware ContextWrapper. getContext and the layout inflater expose that wrapper, and
 * generatedComponent builds the FragmentComponentManager on first use. The injected flag is shared
 * by both overloads, so the injection block runs once per instance even when both fire.
 */
package app.devices.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.di.FragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.devices.ui.scan.MultipleDevicesFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectedFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation in generatedComponent; componentManager is volatile
     * so a manager published under this lock is seen by other threads.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the FragmentGetContextFix flag when the wrapper is built; while false and the
     * superclass has no context, getContext answers null instead of building a wrapper.
     */
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Builds the wrapper once from the superclass context and keeps the first one afterwards,
     * which is why onAttach(Activity) checks the activity before calling this.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper of itself so views inflated for this fragment see the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // inject only once per instance
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MultipleDevicesFragment fragment = (MultipleDevicesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory so view models are created
        // through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseActivity = this.contextWrapper;
        // A repeated attach is accepted only with the same activity the existing wrapper was built
        // from; a different activity fails with IllegalStateException.
        Preconditions.checkState(baseActivity == null || FragmentComponentManager.findActivity(baseActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // inject only once per instance
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MultipleDevicesFragment fragment = (MultipleDevicesFragment) this;
            injector.getClass();
        }
    }
}
