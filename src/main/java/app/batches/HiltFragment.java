package app.batches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.hilt.BaseActivity;
import app.hilt.ComponentManager;
import app.hilt.GeneratedComponentProvider;
import app.state2.BaseViewModel;
import app.ui.icons.IconCache;
import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.projects.BatchesFragment;

public abstract class HiltFragment<VM extends BaseViewModel> extends ComposeListFragment<VM>
        implements GeneratedComponentProvider {

    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    public BaseActivity componentManager;
    public boolean contextCreated;
    public boolean injected = false;

    /**
     * Ensures the component context wrapper and contextCreated flag
     * are initialized before returning the context.
     */
    public final void ensureComponentContext() {
        // The wrapper is created only once. Later calls keep the first context, even after
        // reattachment.
        if (componentManager == null) {
            Context base = super.getContext();
            componentManager =
                    new BaseActivity(base, this);
            contextCreated =
                    IconCache.isHiltContext(super.getContext()
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        /* Lazy DCL creation of the component on first call.
           Volatile read fast-path; synchronized slow-path. */
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only before any attach. Once the flag is set, the wrapper is returned
        // even after detach.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureComponentContext();
        return componentManager;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        B0_2 parentFactory =
                super.getDefaultViewModelProviderFactory();
        return IconCache.createFactory(this, parentFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag makes injection run only once across both onAttach overloads.
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector =
                    ((FragmentInjector) generatedComponent());
            /* Generated injector for BatchesFragment; nothing is injected. */
            BatchesFragment fragment = (BatchesFragment) this;
            // The injector is fetched for its cast and null check only; no fields are set.
            fragmentInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater defaultInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapper, so views it inflates see the component.
        return defaultInflater.cloneInContext(
                /* Rewrap the inflater with a component context. */
                new BaseActivity(defaultInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseActivity existing = componentManager;
        // A second attach must come from the same activity as the first; a different activity
        // fails the check.
        boolean activityMatches =
                existing == null
                        || ComponentManager.getActivity(existing)
                                == activity;
        IconCache.checkState(activityMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector =
                    ((FragmentInjector) generatedComponent());
            /* Generated injector for BatchesFragment; nothing is injected. */
            BatchesFragment fragment = (BatchesFragment) this;
            fragmentInjector.getClass();
        }
    }

}
