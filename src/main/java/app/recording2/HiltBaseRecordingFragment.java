/*
 * Base class for a Hilt-style ViewModelFragment. It lazily builds one FragmentComponentManager,
 * wraps the host context through it, and routes view-model creation and layout inflation through
 * that wrapper. Either onAttach overload first builds the context wrapper. Then, once per instance
 * (guarded by injected), it fetches the generated component and casts this to
 * ChooseRecordingFragment. getContext and onGetLayoutInflater depend on initContextWrapper having
 * run, and contextWrapper and disableGetContext are set together there only once.
 */
package app.recording2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import app.state2.BaseViewModel;

import app.ui2.ViewModelFragment;

import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseRecordingFragment<VM extends BaseViewModel> extends ViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside componentLock stops two racing threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework context is gone and the get-context fix flag is not
        // disabled. Otherwise it returns the cached wrapper, creating it on first use.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag makes this lookup run once even if both onAttach overloads fire. The
        // cast requires the concrete subclass to be ChooseRecordingFragment.
        if (!this.injected) {
            this.injected = true;
            // Component lookup and cast only; no members are injected.
            FragmentInjector component = (FragmentInjector) generatedComponent();
            ChooseRecordingFragment fragment = (ChooseRecordingFragment) this;
                    }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to an activity other than the one the cached wrapper was built from,
        // because contextWrapper is never reset.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector component = (FragmentInjector) generatedComponent();
            ChooseRecordingFragment fragment = (ChooseRecordingFragment) this;
                    }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context built through the component manager, not the raw inflater
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context super_getContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super_getContext, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
