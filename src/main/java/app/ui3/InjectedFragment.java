package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

import app.ui2.BaseFragment;
import app.state2.BaseViewModel;
import hb.a_2;
import rb.i_2;
import t2.q_2;
import ub.b_2;

/**
 * Base for fragments whose dependencies come from a generated Hilt component; the context and
 * layout inflater are wrapped so lookups resolve through that component.
 */
public abstract class InjectedFragment<V extends q_2, VM extends BaseViewModel>
extends BaseFragment<V, VM>
implements b_2 {
    public i_2 contextWrapper;
    public volatile rb.h componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;
    public boolean hiltContextReady;

    /**
     * Creates the wrapper only once, so repeated attaches keep the first wrapper.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new i_2(super.getContext(), this);
            hiltContextReady = a_2.m(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new rb.h(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no Hilt context available, null is returned, matching the plain
        // fragment behaviour.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return a_2.h(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // The flag limits this block to one run even if both onAttach overloads are called.
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; the casts only check the component and fragment types
            HiltComponent component = (HiltComponent) generatedComponent();
            TemperatureCoefficientFragment fragment = (TemperatureCoefficientFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to another activity; the kept wrapper would
        // otherwise point at the old one.
        a_2.e(
                contextWrapper == null || rb.h.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            // Nothing is injected; the casts only check the component and fragment types
            HiltComponent component = (HiltComponent) generatedComponent();
            TemperatureCoefficientFragment fragment = (TemperatureCoefficientFragment) this;
        }
    }
}
