/*
 * Hilt base class for the batch completed fragment. It lazily creates a FragmentComponentManager,
 * wraps the fragment's context and layout inflater in Hilt context wrappers, and supplies Hilt's
 * default ViewModel factory. The injected flag ensures injection runs only from whichever onAttach
 * overload is called first. The context wrapper is created lazily in ensureComponentContext and
 * reused afterwards.
 */
package app.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.ViewModelFragment;

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBatchCompletedFragment<VM extends BaseViewModel> extends ViewModelFragment<VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent lets other threads see a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so that when both onAttach overloads run during one
     * attach, only the first one injects.
     */
    public boolean injected = false;
    public android.content.ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the cached wrapper even after the host context has
     * become null.
     */
    public boolean contextInjected;

    @Override
    public final Object generatedComponent() {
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
        // Returns null while the fragment has no host context, unless the context fix flag was
        // set. In that case the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory so that Hilt-provided view models can
        // be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            app.di.FragmentInjector component = (app.di.FragmentInjector) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            // The component is only null-checked through getClass; nothing is assigned onto the
            // fragment here.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated for this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is created only once; later calls keep it even if super.getContext would now
        // return something else.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper context = this.componentContext;
        // A wrapper already built for one activity must not be reused with another. If this
        // fragment is reattached to a different activity, this check fails.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            app.di.FragmentInjector component = (app.di.FragmentInjector) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }
}
