package app.correction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;

import app.ui2.BaseFragment;

import com.jalrezo.masterapp.projects.alcoholcorrection.ProjectAlcoholCorrectionFragment;

import ub.b_2;

/**
 * Fragment base that creates its DI component on first use and wraps its context and inflater with
 * the component context.
 */
public abstract class HiltViewModelFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements b_2 {
    public boolean contextReady;
    public volatile rb.h componentManager;
    public rb.i_2 componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile, so other threads see it fully
        // built.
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
        // Returns null before the fragment is attached, matching the behaviour of the plain
        // Fragment.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Injection runs at most once even though both onAttach overloads may be called.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Checks that this fragment is the injection target
            ProjectAlcoholCorrectionFragment fragment = (ProjectAlcoholCorrectionFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new rb.i_2(inflater, this));
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = new rb.i_2(super.getContext(), this);
            contextReady = hb.a_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        rb.i_2 contextWrapper = componentContext;
        // Re-attaching to a different activity fails this check, because the cached wrapper keeps
        // its original context.
        hb.a_2.e(contextWrapper == null || rb.h.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Checks that this fragment is the injection target
            ProjectAlcoholCorrectionFragment fragment = (ProjectAlcoholCorrectionFragment) this;
            component.getClass();
        }
    }
}
