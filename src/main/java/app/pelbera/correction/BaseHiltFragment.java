package app.pelbera.correction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.BaseFragment;

import com.jalrezo.masterapp.projects.wort_correction.PelbeRaCorrectionFragment;

import components.GeneratedComponentProvider;

import hiltutils.IconCache;

import managers.BaseActivity;
import managers.ComponentManager;

/**
 * Lazily creates its component and wraps the context so injection and view models resolve from the
 * fragment's component.
 */
public abstract class BaseHiltFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements GeneratedComponentProvider {
    public volatile ComponentManager componentManager;
    public BaseActivity contextWrapper;
    public boolean attachedToContextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager built by one thread visible
        // to others, and the second check stops two managers being made.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context and no wrapper, so null is returned instead of
        // building a wrapper around null.
        if (super.getContext() == null && !this.attachedToContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected dependencies can be created.
        return IconCache.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            DeleteContinuation deleteContinuation = (DeleteContinuation) generatedComponent();
            PelbeRaCorrectionFragment pelbeRaCorrectionFragment = (PelbeRaCorrectionFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper that keeps this fragment, so inflated views
        // resolve against it.
        return onGetLayoutInflater.cloneInContext(new BaseActivity(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new BaseActivity(context, this);
            // The flag records whether the base context is one that supports injection.
            this.attachedToContextWrapper = IconCache.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseActivity baseActivity = this.contextWrapper;
        // Fails when the fragment is attached again to a different activity, since the wrapper
        // still holds the first one.
        IconCache.checkState(baseActivity == null || ComponentManager.unwrapActivity(baseActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            DeleteContinuation deleteContinuation = (DeleteContinuation) generatedComponent();
            PelbeRaCorrectionFragment pelbeRaCorrectionFragment = (PelbeRaCorrectionFragment) this;
        }
    }
}
