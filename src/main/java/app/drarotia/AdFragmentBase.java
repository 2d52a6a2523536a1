package app.drarotia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import com.jalrezo.masterapp.ads.Dma35AdFragment;

import component.BaseActivity;
import component.ComponentManager;

import fragment.BaseViewModelFragment;

import generated.GeneratedComponentProvider;

import hilt.IconCache;

import app.state2.BaseViewModel;

/**
 * Sets up dependency injection for the fragment and wraps its context and inflater.
 */
public abstract class AdFragmentBase<VM extends BaseViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentProvider {
    public final Object lock = new Object();
    public boolean injected;

    public boolean componentsInjected = false;

    public volatile ComponentManager componentManager;
    public BaseActivity contextWrapper;

    /**
     * Returns null until a context exists, unless injection set one up before.
     */
    @Override
    public final Context getContext() {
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
        BaseActivity wrapper = this.contextWrapper;
        // Attaching again to a different activity fails, because retained fragments would keep the
        // old context.
        IconCache.checkState(wrapper == null || ComponentManager.contextOf(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The flag makes injection happen once, although both onAttach overloads may run.
        if (!this.componentsInjected) {
            this.componentsInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            Dma35AdFragment fragment = (Dma35AdFragment) this;
            // Fails with an exception if the component is null.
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
    public final B0_2 getDefaultViewModelProviderFactory() {
        return IconCache.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and only one
     * manager is ever built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object guard = this.lock;
            synchronized (guard) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, not the plain activity.
        return inflater.cloneInContext(new BaseActivity(inflater, this));
    }

    /**
     * Creates the wrapper only once; later calls leave it and the injected flag alone.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new BaseActivity(context, this);
            this.injected = IconCache.isHiltContext(super.getContext());
        }

    }
}
