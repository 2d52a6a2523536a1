/*
 * Supplies the Hilt component and fragment-scoped context for RecordingsFragment.
 * generatedComponent creates one FragmentComponentManager, and ensureComponentContext builds the
 * wrapper with FragmentComponentManager.createContextWrapper. getContext, onGetLayoutInflater and
 * the view model factory all go through these. The first call to either onAttach overload casts
 * the component to RecordingsFragmentComponent and this to RecordingsFragment.
 */
package com.jalrezo.masterapp.projects.recordings;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for the recordings list of a batch. It creates the component lazily and wraps the
 * context so that injection uses the fragment scope.
 */
public abstract class HiltFragmentBase<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public android.content.ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, not whether
     * injection happened. getContext uses it to decide whether to keep returning the wrapper after
     * the parent context is gone.
     */
    public boolean contextInjected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock ensures that racing threads create only
                // one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no parent context and the flag is false. With the flag
        // true, the existing wrapper is returned instead.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory wraps the parent's default factory, so view
        // models requested through it are created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // injected makes the cast step run once, whichever onAttach overload arrives first.
        if (!this.injected) {
            this.injected = true;
            RecordingsFragmentComponent component = (RecordingsFragmentComponent) generatedComponent();
            // A subclass other than RecordingsFragment throws ClassCastException here, and the
            // getClass call below throws NullPointerException if the component is null.
            RecordingsFragment fragment = (RecordingsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every inflater is cloned around a fresh wrapper rather than the cached componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper context = this.componentContext;
        // Passes when no wrapper exists yet, or when the wrapper's Activity is the same object as
        // the one given. Otherwise checkState throws IllegalStateException with the message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            RecordingsFragmentComponent component = (RecordingsFragmentComponent) generatedComponent();
            RecordingsFragment fragment = (RecordingsFragment) this;
            component.getClass();
        }
    }
}
