package com.jalrezo.masterapp.recipes.detail;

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
 * Same scheme as the recipes base class; subclasses must be RecipeDetailFragment, because inject
 * casts this to it.
 */
public abstract class HiltRecipeDetailFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentProvider {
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
        // Re-attaching to another activity would leave the wrapper tied to the old one, so a
        // mismatch is reported.
        IconCache.validateContext(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a base context this returns null rather than a wrapper around a detached
        // context, unless the fix is disabled.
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
     * The wrapper is created once and reused across attaches.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new BaseActivity(super.getContext(), this);
            this.disableGetContextFix = IconCache.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Called from both onAttach overloads; the flag limits field injection to one run.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RecipeDetailFragmentInjector) generatedComponent()).injectRecipeDetailFragment((RecipeDetailFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here resolve through the fragment's wrapped component context.
        LayoutInflater cloneInContext = onGetLayoutInflater.cloneInContext(new BaseActivity(onGetLayoutInflater, this));
        return cloneInContext;
    }
}
