/*
 * Gives ViewBindingDialogFragment the same Hilt wiring as the other injectable fragments. It
 * creates one FragmentComponentManager on first demand, caches a ContextWrapper tied to the
 * fragment, and supplies Hilt's view model factory over the superclass default. Each onAttach
 * overload calls super, then ensures the wrapper, then looks up the component once. The lookup
 * casts the component to MeasurementUnitDialogEntryPoint and this to
 * MeasurementUnitDialogFragment, so the concrete dialog must be that class.
 */
package app.measurement.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.state2.BaseViewModel;
import app.ui2.ViewBindingDialogFragment;
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment;

public abstract class InjectableMeasurementDialogFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends ViewBindingDialogFragment<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread skipping the lock in generatedComponent never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the lookup, which keeps it to one run per fragment instance even
     * though two onAttach overloads can fire.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Cached alongside the wrapper; it decides whether getContext may return the wrapper once the
     * underlying context has become null.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment
            MeasurementUnitDialogEntryPoint entryPoint = (MeasurementUnitDialogEntryPoint) generatedComponent();
            MeasurementUnitDialogFragment typedOwner = (MeasurementUnitDialogFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the repeated null check inside
        // ensures two racing threads still end up sharing a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final Context getContext() {
        // If the base context is gone and the fix is active, null is returned as a plain Fragment
        // would. In every other case the wrapper is returned, built on demand.
        Context ctx = super.getContext();
        if (ctx == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware wrapper, so views inflated for this dialog
        // resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // checkState throws IllegalStateException with this message when an existing wrapper
        // belongs to a different activity than the one now attaching; with no wrapper yet the
        // check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            MeasurementUnitDialogEntryPoint entryPoint = (MeasurementUnitDialogEntryPoint) generatedComponent();
            MeasurementUnitDialogFragment typedOwner = (MeasurementUnitDialogFragment) this;
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built at most once; both the wrapper and the flag come from the base context present
            // at that moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
