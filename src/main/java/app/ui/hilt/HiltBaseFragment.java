/*
 * Base fragment that builds its component lazily and wraps its context and layout inflater in i_2
 * instances tied to this fragment. Either onAttach overload first prepares the wrapped context. It
 * then runs the injection step, which the injected flag limits to a single run even when both
 * overloads are called. The default ViewModel factory is routed through hb.a_2.h.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import com.jalrezo.masterapp.iap.views.PremiumProFragment;

import rb.h;
import rb.i_2;

import app.state2.BaseViewModel;

import ui.BaseFragment;

public abstract class HiltBaseFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements ub.b_2 {

    public volatile h componentManager;
    public final Object componentLock = new Object();
    public i_2 fragmentContext;
    public boolean contextWrapped;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // both creating a manager. volatile makes the finished object visible to threads that skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and contextWrapped still false, null is returned rather than a
        // wrapper around a null context.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        } else {
            ensureContext();
            return fragmentContext;
        }
    }

    public final void ensureContext() {
        // The wrapper is built once; later calls reuse it even if super.getContext() changes.
        if (fragmentContext == null) {
            Context context = super.getContext();
            fragmentContext = new i_2(context, this);
            contextWrapped = hb.a_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 contextLike = this.fragmentContext;
        // The condition holds when no wrapper exists yet or when h.b of the wrapper is this same
        // activity; otherwise hb.a_2.e receives false along with the message.
        hb.a_2.e(contextLike == null || h.b(contextLike) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Only a PremiumProFragment subclass passes these casts; any other subclass gets a
            // ClassCastException on first attach.
            PremiumProFragmentInjector injector = (PremiumProFragmentInjector) generatedComponent();
            PremiumProFragment fragment = (PremiumProFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!injected) {
            injected = true;
            PremiumProFragmentInjector injector = (PremiumProFragmentInjector) generatedComponent();
            PremiumProFragment fragment = (PremiumProFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext takes the i_2 built from the inflater and this fragment, so views
        // inflated through the result see that wrapper as their context.
        i_2 result = new i_2(inflater, this);
        return inflater.cloneInContext(result);
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
