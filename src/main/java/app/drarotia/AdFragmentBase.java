/*
 * Base fragment that wires a Hilt fragment component into a view-model fragment. It creates the
 * component on first request with double-checked locking, wraps the fragment's context and layout
 * inflater with Hilt's context wrapper, and routes view-model creation through Hilt's default
 * factory. Both onAttach overloads check the context, build the wrapper once, and enter the
 * component block at most once. The concrete fragment must be a Dma35AdFragment, because that cast
 * runs on attach.
 */
package app.drarotia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.jalrezo.masterapp.ads.Dma35AdFragment;

import fragment.BaseViewModelFragment;

import app.state2.BaseViewModel;

public abstract class AdFragmentBase<VM extends BaseViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Monitor used only to guard creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Holds whether FragmentGetContextFix is disabled for the fragment's context, as read in
     * initComponentContext, despite its name.
     */
    public boolean injected;

    /**
     * Set on the first attach so the component block runs once, even when both onAttach overloads
     * are called.
     */
    public boolean componentsInjected = false;

    /**
     * volatile so a manager created under the lock is seen by threads that skip the lock on the
     * first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // With no super context and the fix not disabled, null is returned instead of the wrapper;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.initComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach with a different activity fails the check, so the fragment must not be
        // kept across activity instances.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.componentsInjected) {
            this.componentsInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast throws ClassCastException for any subclass that is not a Dma35AdFragment.
            Dma35AdFragment fragment = (Dma35AdFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.componentsInjected) {
            this.componentsInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            Dma35AdFragment fragment = (Dma35AdFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (this.componentManager == null) {
            Object guard = this.lock;
            synchronized (guard) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the cloned inflater gives views the Hilt context wrapper for this
        // fragment instead of the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // The wrapper and the flag are set only once; later calls do nothing, even if the super
        // context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
