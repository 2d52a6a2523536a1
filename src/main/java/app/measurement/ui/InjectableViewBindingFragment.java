package app.measurement.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ViewBindingFragment;
import app.state2.BaseViewModel;

/**
 * Same injection setup as InjectableFragment, for view binding fragments backed by
 * MeasurementFragment.
 */
public abstract class InjectableViewBindingFragment<V extends t2.q_2, VM extends BaseViewModel> extends ViewBindingFragment<V, VM> implements ub.b_2 {
    /**
     * Volatile plus componentLock ensures only one component manager is created under concurrent
     * first access.
     */
    public volatile rb.h componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public rb.i_2 contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when both onAttach overloads are called.
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment
            AdjustmentErrorChanged component = (AdjustmentErrorChanged) generatedComponent();
            // The casts only check the expected component and subclass types; nothing is injected.
            MeasurementFragment fragment = (MeasurementFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock)
            {
                if (componentManager == null) {
                    componentManager = new rb.h(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        rb.i_2 wrapper = this.contextWrapper;
        // Throws if the fragment is reattached to a different activity than its wrapper was built
        // for.
        hb.a_2.e(wrapper == null || rb.h.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            injected = true;
            AdjustmentErrorChanged component = (AdjustmentErrorChanged) generatedComponent();
            MeasurementFragment fragment = (MeasurementFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless the stored flag keeps the wrapper available.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the wrapped context.
        return inflater.cloneInContext(new rb.i_2(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper and flag are set together once; later context changes are caught by the
        // check in onAttach.
        if (this.contextWrapper == null) {
            this.contextWrapper = new rb.i_2(super.getContext(),
                    this);
            this.disableGetContextFix = hb.a_2.m(super.getContext());
        }
    }
}
