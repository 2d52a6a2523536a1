/*
 * Connects a Compose list fragment to Hilt. It wraps the fragment's Context in a Hilt context
 * wrapper, lazily creates a single FragmentComponentManager, and routes default view-model
 * creation through Hilt's fragment factory. Both onAttach overloads share the injected flag, so
 * whichever runs first does the one-time component lookup and the other skips it. getContext,
 * onGetLayoutInflater and both attach paths depend on ensureContextWrapper having built the
 * wrapper.
 */
package app.led;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.settings.devicesettings.change_led.ChangeLedFragment;

public abstract class InjectableFragmentBase<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean disableContextWrapping;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once; later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached the base context is null, so null is returned unless the
        // FragmentGetContextFix flag says to keep returning the wrapper.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // One-time Hilt injection for this fragment.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // This cast throws ClassCastException if any subclass other than ChangeLedFragment
            // uses this base.
            ChangeLedFragment changeLedFragment = (ChangeLedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper context makes inflated views see the Hilt-aware
        // context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // The check fails if the fragment attaches again to a different activity from the one the
        // wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // One-time Hilt injection for this fragment.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            ChangeLedFragment changeLedFragment = (ChangeLedFragment) this;
            injector.getClass();
        }
    }
}
