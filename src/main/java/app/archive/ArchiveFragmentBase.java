package app.archive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.BaseFragment;

import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment;

/**
 * Base for the archive fragment that supplies a dependency-injection component lazily. It also
 * wraps the fragment context so the component is available through it.
 */
public abstract class ArchiveFragmentBase<VM extends BaseViewModel> extends BaseFragment<VM> implements ub.b_2 {
    public volatile rb.h componentManager;
    public rb.i_2 contextWrapper;
    public boolean wrapperRequired;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile so other threads never see a partly
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new rb.h(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when neither a host context nor a required wrapper
        // exists. Otherwise the wrapped context is built on demand.
        if (super.getContext() == null && !this.wrapperRequired) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once; wrapperRequired is computed against the same host context it
        // wraps.
        if (this.contextWrapper == null) {
            this.contextWrapper = new rb.i_2(super.getContext(), this);
            this.wrapperRequired = hb.a_2.m(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        rb.i_2 currentWrapper = this.contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper around the old
        // one, so attaching with a different context fails here.
        hb.a_2.e(currentWrapper == null || rb.h.b(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs at most once per instance, even if both onAttach overloads fire.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArchiveFragmentComponent component = (ArchiveFragmentComponent) generatedComponent();
        ArchivedProjectsFragment fragment = (ArchivedProjectsFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArchiveFragmentComponent component = (ArchiveFragmentComponent) generatedComponent();
        ArchivedProjectsFragment fragment = (ArchivedProjectsFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper means views inflated by this fragment see the
        // injected context rather than the bare activity.
        return onGetLayoutInflater.cloneInContext(new rb.i_2(onGetLayoutInflater, this));
    }
}
