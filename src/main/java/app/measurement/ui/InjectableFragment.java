package app.measurement.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;
import com.jalrezo.masterapp.measurement.views.ConnectFragment;

/**
 * Injection base for a Compose list fragment, giving it a wrapped context and a lazily built
 * component.
 */
public abstract class InjectableFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements ub.b_2 {
    /**
     * Volatile with the lock below for double-checked creation, so concurrent callers share one
     * component manager.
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
        // Runs once per fragment instance even though both onAttach overloads can fire.
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this fragment
            DeleteContinuation component = (DeleteContinuation) generatedComponent();
            // The casts only assert the component and subclass types; nothing is injected.
            ConnectFragment fragment = (ConnectFragment) this;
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
        // Reattaching to another activity fails here, since the wrapper was bound to the first
        // one.
        hb.a_2.e(wrapper == null || rb.h.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            injected = true;
            DeleteContinuation component = (DeleteContinuation) generatedComponent();
            ConnectFragment fragment = (ConnectFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag recorded at wrapping says to keep returning
        // the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment rather than to the activity alone.
        return inflater.cloneInContext(new rb.i_2(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Built on first use only; later calls reuse the wrapper and the flag set with it.
        if (this.contextWrapper == null) {
            this.contextWrapper = new rb.i_2(super.getContext(),
                    this);
            this.disableGetContextFix = hb.a_2.m(super.getContext());
        }
    }
}
