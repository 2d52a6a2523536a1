/*
 * Base fragment that supplies a lazily built component, wraps its context and layout inflater, and
 * runs a one-time step when attached. The component holder is created at most once, using
 * double-checked locking on a volatile field guarded by componentLock. Both onAttach overloads and
 * getContext call ensureComponentManager before the wrapper is used. The injected flag makes the
 * attach step run only on the first attach, whichever overload arrives first.
 */
package app.bluetooth.collectors;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.settings.displayunitssettings.displayunits.views.DisplayUnitsFragment;

import app.base.BaseActivity;
import app.base.ComponentHolder;
import app.compose.icons.IconCache;
import app.generated.GeneratedComponentProvider;
import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

public abstract class HiltBaseFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentProvider {
    public BaseActivity componentManager;
    public volatile ComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Computed once, from the base context, when the wrapper is created. While it is false,
     * getContext reports null whenever the fragment's own context is null.
     */
    public boolean disableGetContext;

    /**
     * Builds the context wrapper only on the first call. Later calls keep the existing wrapper and
     * the disableGetContext value computed along with it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new BaseActivity(context, this);
            this.disableGetContext = IconCache.shouldDisableGetContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked first read skips locking once the holder exists. The second read under
        // componentLock stops two threads from both creating a holder. Because the field is
        // volatile, other threads see a holder published by one thread.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless disableGetContext is set. In every other
        // case the wrapper is created if needed and returned in place of the base context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return IconCache.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ComposableSingletons component = (ComposableSingletons) generatedComponent();
            // The cast requires the concrete fragment to be a DisplayUnitsFragment; any other
            // subclass throws ClassCastException here.
            DisplayUnitsFragment fragment = (DisplayUnitsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the superclass inflater using a new BaseActivity built around it as the context;
        // each call creates a new wrapper.
        return onGetLayoutInflater.cloneInContext(new BaseActivity(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseActivity baseActivity = this.componentManager;
        // An existing wrapper must belong to the same activity. Attaching again to a different
        // activity fails this check with the given message.
        IconCache.checkState(baseActivity == null || ComponentHolder.getActivity(baseActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ComposableSingletons component = (ComposableSingletons) generatedComponent();
            DisplayUnitsFragment fragment = (DisplayUnitsFragment) this;
            component.getClass();
        }
    }
}
