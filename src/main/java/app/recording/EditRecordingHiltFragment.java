/*
 * Base fragment for EditRecordingFragment that wires it into Hilt. It lazily creates a
 * FragmentComponentManager, wraps its context and layout inflater with
 * FragmentComponentManager.createContextWrapper, and supplies view models through
 * DefaultViewModelFactories. Both onAttach overloads follow the same order: super call, context
 * wrapper set-up, then a one-time injection step guarded by injected. That step casts the
 * component to app.di.FragmentInjector and the fragment to EditRecordingFragment.
 */
package app.recording;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment;

public abstract class EditRecordingHiltFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent never hands out a half-built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // The field is checked without the lock and then again inside it, so concurrent first
        // calls create only one FragmentComponentManager.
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
        // With the get-context fix enabled (flag false), a missing base context yields null. With
        // it disabled, the existing wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to Hilt's DefaultViewModelFactories, which supplies the factory
        // used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run for one attach, and this flag keeps the injection step
        // to a single run.
        if (!injected) {
            injected = true;
            app.di.FragmentInjector component = (app.di.FragmentInjector) generatedComponent();
            EditRecordingFragment fragment = (EditRecordingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper context so inflated views see the wrapped
        // context rather than the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper and flag are built only on the first call, so the wrapper stays tied to the
        // first context seen.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException with this message when a wrapper exists and findActivity
        // finds a different activity in it, for example when a retained fragment is re-attached to
        // a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            app.di.FragmentInjector component = (app.di.FragmentInjector) generatedComponent();
            EditRecordingFragment fragment = (EditRecordingFragment) this;
            component.getClass();
        }
    }
}
