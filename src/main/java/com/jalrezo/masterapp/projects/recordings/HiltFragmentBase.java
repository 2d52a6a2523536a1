package com.jalrezo.masterapp.projects.recordings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;
import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;
import hb.IconCache;
import rb.ComponentContext;
import rb.ComponentManager;
import ub.GeneratedComponentProvider;

/**
 * Base for the recordings list fragment with the same context, attach and injection rules as the
 * dialog base, but overridable.
 */
public abstract class HiltFragmentBase<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentProvider {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached returns null unless the fix is disabled for this context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public B0_2 getDefaultViewModelProviderFactory() {
        return IconCache.h(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContext(super.getContext(), this);
            this.disableGetContextFix = IconCache.m(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // Reattaching to a different activity fails this check, since the stored wrapper would
        // point at the old one.
        if (contextWrapper != null && ComponentManager.b(contextWrapper) != activity) {
            z = false;
        }
        IconCache.e(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * Runs at most once per instance; both onAttach overloads call it.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has nothing to inject into this fragment.
        RecordingsFragmentComponent component = (RecordingsFragmentComponent) generatedComponent();
        RecordingsFragment fragment = (RecordingsFragment) this;
        component.getClass();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContext(onGetLayoutInflater, this));
    }

    public GeneratedComponentProvider componentManager() {
        return componentManagerOrCreate();
    }

    public final ComponentManager componentManagerOrCreate() {
        // Double-checked locking on a volatile field so concurrent callers share a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory; componentManagerOrCreate calls it at most once.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }
}
