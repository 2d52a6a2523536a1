/*
 * Base fragment that wraps its context in a BaseActivity, builds its ComponentManager lazily and
 * runs a one-time injection step when attached. getContext hands out the wrapper and creates it on
 * first use. Before any wrapper exists, getContext returns null whenever the framework context is
 * null. Both onAttach overloads share the injected flag, so the step runs at most once. The
 * Activity overload also checks that a reattach uses the same activity the existing wrapper was
 * built around.
 */
package app.graph;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.graph.MeisterGraphFragment;

import components.GeneratedComponentProvider;

import app.ui2.ComposeListFragment;

import hilt.IconCache;

import managers.BaseActivity;
import managers.ComponentManager;

import app.state2.BaseViewModel;

public abstract class BaseHiltFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentProvider {
    public BaseActivity contextWrapper;
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper; later calls keep it and the contextInjected value
     * recorded with it.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new BaseActivity(context, this);
            this.contextInjected = IconCache.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field gives every thread the same
        // ComponentManager. The check inside the lock stops two racing threads from each building
        // one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // contextInjected stays false until a wrapper is created, so a detached fragment with no
        // wrapper yields null instead of a new wrapper around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return IconCache.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The casts check the component and fragment types; nothing is injected beyond that.
            GraphFragmentInjector injector = (GraphFragmentInjector) generatedComponent();
            MeisterGraphFragment fragment = (MeisterGraphFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a new BaseActivity wrapper, so views inflated from it
        // receive that wrapper as their context.
        return inflater.cloneInContext(new BaseActivity(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseActivity wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's unwrapped context
        // is this activity; only a second activity makes it false.
        IconCache.checkSameContext(wrapper == null || ComponentManager.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            GraphFragmentInjector injector = (GraphFragmentInjector) generatedComponent();
            MeisterGraphFragment fragment = (MeisterGraphFragment) this;
            injector.getClass();
        }
    }
}
