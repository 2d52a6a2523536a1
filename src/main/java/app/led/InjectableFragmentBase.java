package app.led;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.settings.devicesettings.change_led.ChangeLedFragment;

/**
 * Base class that supplies Hilt injection and context wrapping for the LED change fragment.
 */
public abstract class InjectableFragmentBase<VM extends BaseViewModel> extends ComposeListFragment<VM> implements ub.b_2 {
    public rb.i_2 contextWrapper;
    public boolean disableContextWrapping;

    public volatile rb.h componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Builds the wrapper once and reuses it for the rest of the attachment.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new rb.i_2(context, this);
            this.disableContextWrapping = hb.a_2.m(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is detached, unless wrapping is disabled for this
        // context.
        if (super.getContext() == null && !this.disableContextWrapping) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures the component manager is created only
        // once, even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new rb.h(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag keeps injection from running twice when both onAttach overloads are
        // called.
        if (!this.injected) {
            // One-time Hilt injection for this fragment.
            this.injected = true;
            ChangeLedContinuation injector = (ChangeLedContinuation) generatedComponent();
            ChangeLedFragment changeLedFragment = (ChangeLedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so that inflated views see the same wrapped context as the fragment.
        return onGetLayoutInflater.cloneInContext(new rb.i_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        rb.i_2 wrapper = this.contextWrapper;
        // Rejects reattaching to a different activity, because the wrapper would still hold the
        // old one.
        hb.a_2.e(wrapper == null || rb.h.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // One-time Hilt injection for this fragment.
            this.injected = true;
            ChangeLedContinuation injector = (ChangeLedContinuation) generatedComponent();
            ChangeLedFragment changeLedFragment = (ChangeLedFragment) this;
            injector.getClass();
        }
    }
}
