/*
 * Base for ToolAlreNoFragment that wires a lazily built component and a wrapping context into the
 * fragment lifecycle. Each onAttach first builds the context wrapper through initContext, then
 * resolves the component through generatedComponent on the first attach only. getContext and
 * onGetLayoutInflater hand out wrappers instead of the plain host context. The component, its lock
 * and the injected flag are shared by both onAttach overloads.
 */
package alreno;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.tools.result.ToolFragment;
import app.tools.result.ToolViewModel;
import app.tools.ui.ToolInputItem;
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoFragment;

public abstract class ToolFragmentBase<ToolInput extends Enum<ToolInput> & ToolInputItem, VM extends ToolViewModel> extends ToolFragment<ToolInput, VM> implements ub.b_2 {
    public rb.i_2 componentContext;
    public boolean contextInjected;
    public volatile rb.h component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked check skip the lock once
        // the component exists, and the second check under componentLock stops two threads from
        // both creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new rb.h(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and contextInjected is false; otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Runs once per instance; later calls keep the first wrapper and the first contextInjected
        // value.
        if (this.componentContext == null) {
            this.componentContext = new rb.i_2(super.getContext(), this);
            this.contextInjected = hb.a_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The injected flag makes the casts run on the first attach only. They throw
        // ClassCastException if the component is not a ReadInfoContinuation or this is not a
        // ToolAlreNoFragment.
        if (!this.injected) {
            this.injected = true;
            ReadInfoContinuation readInfoContinuation = (ReadInfoContinuation) generatedComponent();
            ToolAlreNoFragment toolAlreNoFragment = (ToolAlreNoFragment) this;
            readInfoContinuation.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a new rb.i_2 built from the inflater and this
        // fragment, not the host's context.
        return onGetLayoutInflater.cloneInContext(new rb.i_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        rb.i_2 baseActivity = this.componentContext;
        // A retained fragment would be re-attached to a different context
        hb.a_2.e(baseActivity == null || rb.h.b(baseActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ReadInfoContinuation readInfoContinuation = (ReadInfoContinuation) generatedComponent();
            ToolAlreNoFragment toolAlreNoFragment = (ToolAlreNoFragment) this;
            readInfoContinuation.getClass();
        }
    }
}
