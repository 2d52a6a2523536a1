/*
 * Bottom sheet base that joins a Hilt component. The component manager is built lazily under
 * componentLock, and hiltContext wraps the host context once. Both onAttach overloads call
 * initializeContext and then inject. inject runs once per instance and assigns
 * InfoBottomSheetFragment's logRepository from the component's provider.
 */
package app.infosheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment;

import app.data.dao.LogRepository;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.databinding.ViewDataBinding;

import app.state2.BaseViewModel;

import app.ui2.BaseBottomSheetFragment;

import app.di.FragmentInjector;

public abstract class HiltBottomSheetFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Built once by initializeContext, returned by getContext, and checked against the activity in
     * onAttach(Activity).
     */
    public ContextWrapper hiltContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the base context is null this returns null, unless contextInjected recorded the
        // Hilt flag as true.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The casts require this instance to be an InfoBottomSheetFragment whose component is
            // both an InfoBottomSheetInjector and a FragmentInjector; anything else throws
            // ClassCastException.
            InfoBottomSheetInjector entryPoint = (InfoBottomSheetInjector) generatedComponent();
            ((InfoBottomSheetFragment) this).logRepository = (LogRepository) (((FragmentInjector) entryPoint).appModule.getLogRepositoryProvider().get());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        if (hiltContext == null) {
            Context ctx = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(ctx, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = this.hiltContext;
        // Reattaching to a different activity than the one behind the existing wrapper fails this
        // check.
        Preconditions.checkState(
                ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
