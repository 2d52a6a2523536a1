package app.fermentation.temperature;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.state2.BaseViewModel;

import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.settings.alcohol_calculation.AlcoholCalculationFragment;

import hb.a_2;

import rb.h;

import rb.i_2;

import ub.b_2;

/**
 * Base fragment that supplies dependency-injection components, a wrapped context and a view model
 * factory.
 */
public abstract class HiltFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements b_2 {
    public boolean contextReady;
    public i_2 componentContext;

    /**
     * Lock guarding the lazy creation of componentManager.
     */
    public final Object lock = new Object();
    public volatile h componentManager;
    public boolean injected = false;


    public final void ensureContextInitialized() {
        // Wraps the context only once; contextReady records the helper's result for that context.
        if (componentContext == null) {
            Context fragmentContext = super.getContext();
            componentContext = new i_2(fragmentContext, this);
            contextReady = a_2.m(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile componentManager ensures only one instance is ever
        // published.
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new h(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context unless contextReady was set, so null is returned
        // instead of a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextInitialized();
        return componentContext;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        // injected prevents a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            // This cast assumes the only subclass is AlcoholCalculationFragment.
            AlcoholCalculationFragment_GeneratedInjector injector = (AlcoholCalculationFragment_GeneratedInjector) generatedComponent();
            AlcoholCalculationFragment fragment = (AlcoholCalculationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context so views inflated here see this
        // fragment's component.
        return layoutInflaterSuper.cloneInContext(new i_2(layoutInflaterSuper, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 wrappedContext = this.componentContext;
        // Fails if the fragment is re-attached to a different activity, since the cached wrapper
        // holds the old one.
        a_2.e(wrappedContext == null || h.b(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        ensureContextInitialized();
        if (!injected) {
            injected = true;
            AlcoholCalculationFragment_GeneratedInjector injector = (AlcoholCalculationFragment_GeneratedInjector) generatedComponent();
            AlcoholCalculationFragment fragment = (AlcoholCalculationFragment) this;
            injector.getClass();
        }
    }
}
