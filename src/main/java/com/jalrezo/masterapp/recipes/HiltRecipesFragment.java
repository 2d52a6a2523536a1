package com.jalrezo.masterapp.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

import components.GeneratedComponentProvider;
import hilt.IconCache;
import managers.BaseActivity;
import managers.ComponentManager;

/**
 * Base class giving the recipes fragment its own dependency component and a wrapped context;
 * subclasses must be RecipesFragment, because inject casts this to that type.
 */
public abstract class HiltRecipesFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentProvider {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public GeneratedComponentProvider componentManager() {
        return lazyComponentManager();
    }

    // Double-checked locking so the component manager is created only once
    public final ComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment re-attached to a different activity would keep a component context
        // bound to the old one, so the check fails when a context exists for another activity.
        IconCache.validateContext(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no base context; returning null keeps callers
        // from receiving a wrapper around a stale context, unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return IconCache.createDefaultViewModelProviderFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Built once per fragment instance; later attaches reuse the same wrapper, which is why
     * onAttach checks the activity matches.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new BaseActivity(super.getContext(), this);
            this.disableGetContextFix = IconCache.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Both onAttach overloads call this, so the flag keeps field injection from running twice in
     * one attach.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RecipesFragmentInjector) generatedComponent()).injectRecipesFragment((RecipesFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper so views inflated by this fragment see the
        // fragment's component context.
        LayoutInflater cloneInContext = onGetLayoutInflater.cloneInContext(new BaseActivity(onGetLayoutInflater, this));
        return cloneInContext;
    }
}
