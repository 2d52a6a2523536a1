/*
 * Supplies a Hilt fragment component to the fragment. The component manager is built lazily under
 * a lock. The context returned by getContext and by the layout inflater is wrapped, so lookups
 * reach that component. Injection setup runs at most once across both onAttach overloads, and
 * ensureContextWrapper must run before getContext can return a non-null value.
 */
package app.projects.abvrecordings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.state2.BaseViewModel;

import app.ui2.ComposeListFragment;

public abstract class InjectableFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the first base context seen. Once set, it is kept for the fragment's
     * lifetime.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Set only together with componentContext, so it is false whenever the wrapper is still null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component lookup runs once even if both overloads
     * are called.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper context only once; contextReady records the get-context fix flag for the
     * first base context seen.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking, and componentManager is volatile so that a second thread
        // never sees a half-built manager. Both null checks are needed.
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
        // Example: before the first attach both the base context and the wrapper are null and the
        // flag is false, so null is returned. After a detach with the flag true, the stored
        // wrapper is returned even though the base context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject only on the first attach
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Both casts throw ClassCastException unless the component implements FragmentInjector and
        // this instance is an ABVRecordingsFragment.
        app.di.FragmentInjector fragmentComponent = (app.di.FragmentInjector) generatedComponent();
        ABVRecordingsFragment fragment = (ABVRecordingsFragment) this;
        fragmentComponent.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper gives views inflated through this inflater the component
        // context instead of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // The wrapper is read before ensureContextWrapper runs, so a second attach to a different
        // activity fails this check with the message shown. On the first attach the wrapper is
        // null and the check passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        app.di.FragmentInjector fragmentComponent = (app.di.FragmentInjector) generatedComponent();
        ABVRecordingsFragment fragment = (ABVRecordingsFragment) this;
        fragmentComponent.getClass();
    }
}
