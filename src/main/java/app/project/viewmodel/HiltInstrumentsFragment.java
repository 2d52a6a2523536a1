/*
 * Abstract fragment base that connects Hilt's per-fragment component to a ComposeListFragment. It
 * wraps the fragment's context and layout inflater with FragmentComponentManager wrappers, creates
 * the component manager lazily under a lock, and routes default view model creation through Hilt's
 * fragment factory. Both onAttach overloads build the wrapped context once, then set the injected
 * flag so later attachments return early. During that first pass, casting this to
 * InstrumentsSettingsFragment makes any subclass of another type fail with ClassCastException.
 */
package app.project.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInstrumentsFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is first built.
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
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
        // Returns null only when there is no base context and the flag is false. Otherwise the
        // wrapper is built if needed and returned in place of the plain context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected; the casts only check the types.
        app.di.FragmentInjector injector = (app.di.FragmentInjector) generatedComponent();
        InstrumentsSettingsFragment fragment = (InstrumentsSettingsFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper left from an earlier attachment must resolve to the same activity. If it
        // resolves to a different one, checkState throws IllegalStateException before any other
        // step runs.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        app.di.FragmentInjector injector = (app.di.FragmentInjector) generatedComponent();
        InstrumentsSettingsFragment fragment = (InstrumentsSettingsFragment) this;
        injector.getClass();
    }
}
