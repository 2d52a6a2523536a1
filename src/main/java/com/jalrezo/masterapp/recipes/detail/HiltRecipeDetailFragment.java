/*
 * Supplies RecipeDetailFragment with a wrapped context, a component fetched on first attach and a
 * view-model factory layered over the superclass one. Each attach path builds the wrapper before
 * the component is requested, and the injected flag keeps that request to the first attach. Later
 * getContext and inflater calls hand out wrapped contexts instead of the host context. The
 * Activity-based attach also rejects reuse of an instance under a different activity.
 */
package com.jalrezo.masterapp.recipes.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import app.state2.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.ui2.ComposeListFragment;


/**
 * Hilt base of RecipeDetailFragment (recipe detail; generated code, mended onto the served Hilt runtime): a wrapped context, a lazily built component and
 * the Hilt view-model factory.
 */
public abstract class HiltRecipeDetailFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile because the first null check runs unlocked; it guarantees readers see a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true on the first attach and is never cleared, so repeated attaches fetch the
     * component only once.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; when true, getContext still returns the wrapper after the
     * fragment loses its host context.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment
            FragmentInjector component = (FragmentInjector) generatedComponent();
            RecipeDetailFragment fragment = (RecipeDetailFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids synchronizing on every call; the locked recheck keeps two
        // threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock)
            {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate wrapped by the fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on a first attach because no wrapper exists yet; on a later attach the wrapper
        // must resolve to the same activity, or the state check throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) generatedComponent();
            RecipeDetailFragment fragment = (RecipeDetailFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null here unless the flag is set, in which case the
        // previously built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapped context gives any view inflated through this inflater a context
        // tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; the onAttach activity check
        // depends on this wrapper staying fixed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
