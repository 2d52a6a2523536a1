/*
 * Adds Dagger Hilt support to a BaseComposeDialogFragment subclass: it lazily builds a
 * FragmentComponentManager, wraps the host context in a Hilt ContextWrapper and returns that
 * wrapper from getContext and from the layout inflater. Either onAttach overload calls initContext
 * before reaching the component, and the injected flag limits the component step to the first
 * attach.
 */
package app.firmwareupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import android.content.ContextWrapper;
import paywall.BaseComposeDialogFragment;
import com.jalrezo.masterapp.settings.devicesettings.update.FirmwareUpdateFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VM extends BaseViewModel> extends BaseComposeDialogFragment<VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    /**
     * Built once by initContext from the base context; getContext returns this wrapper instead of
     * the base context.
     */
    public ContextWrapper hiltContext;
    /**
     * When true, getContext keeps returning the wrapper even after the base context has become
     * null.
     */
    public boolean contextInjected;
    public boolean injected;

    public HiltFragment() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the repeat check inside the lock stops two threads that both saw
        // null from creating two managers.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A later attach must come from the activity the existing wrapper was built on, since
        // initContext never rebuilds a wrapper once set.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // Attaching a HiltFragment that is not a FirmwareUpdateFragment throws
            // ClassCastException here, on the first attach only.
            FirmwareUpdateFragment fragment = (FirmwareUpdateFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            FirmwareUpdateFragment fragment = (FirmwareUpdateFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is bound to a Hilt wrapper around the inflater, so views inflated through it
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Runs once: after the first call the wrapper and flag stay fixed even if
        // super.getContext() later returns another context.
        if (hiltContext == null) {
            android.content.Context context = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
