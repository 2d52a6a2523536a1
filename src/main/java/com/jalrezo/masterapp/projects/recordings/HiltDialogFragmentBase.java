/*
 * Gives a dialog fragment its dependency component and a wrapped context. generatedComponent
 * builds one ComponentManager lazily, ensureComponentContext wraps the parent context once, and
 * getContext and onGetLayoutInflater hand out wrapped contexts. Either onAttach overload runs a
 * one-time step that casts the component to ChooseRecordingDialogComponent and this to
 * ChooseRecordingDialogFragment, so any other subclass fails on first attach. The view model
 * factory is the parent's default passed through IconCache.h.
 */
package com.jalrezo.masterapp.projects.recordings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import app.state2.BaseViewModel;
import app.ui2.BaseDialogFragment;
import hb.IconCache;
import rb.ComponentContext;
import rb.ComponentManager;
import ub.GeneratedComponentProvider;

public abstract class HiltDialogFragmentBase<VM extends BaseViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentProvider {
    public ComponentContext componentContext;
    /**
     * Volatile, so other threads see the manager built under the lock in generatedComponent
     * without taking the lock themselves.
     */
    public volatile ComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock: two threads that both saw null enter one at a
                // time, and only the first creates a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the parent context is null and the flag is false. With the flag
        // true, the wrapper built earlier is returned even after the parent context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return IconCache.h(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContext(super.getContext(), this);
            // The flag is read from the parent context once, when the wrapper is built, and is
            // never recomputed.
            this.disableGetContextFix = IconCache.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContext contextWrapper = this.componentContext;
        boolean z = true;
        // z stays true when no wrapper exists yet. Otherwise it is true only if ComponentManager.b
        // of the wrapper is the very same Activity object, and the result goes to IconCache.e with
        // the message.
        if (contextWrapper != null && ComponentManager.b(contextWrapper) != activity) {
            z = false;
        }
        IconCache.e(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // injected limits the cast step to the first attach, even though both onAttach overloads
        // can run.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment.
            ChooseRecordingDialogComponent component = (ChooseRecordingDialogComponent) generatedComponent();
            ChooseRecordingDialogFragment fragment = (ChooseRecordingDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment.
            ChooseRecordingDialogComponent component = (ChooseRecordingDialogComponent) generatedComponent();
            ChooseRecordingDialogFragment fragment = (ChooseRecordingDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own new ComponentContext built around the inflater rather than
        // the cached componentContext.
        return onGetLayoutInflater.cloneInContext(new ComponentContext(onGetLayoutInflater, this));
    }
}
