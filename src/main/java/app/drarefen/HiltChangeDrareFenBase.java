/*
 * Base fragment that joins a Hilt component. generatedComponent builds one
 * FragmentComponentManager lazily under componentLock, and initializeContext wraps the host
 * context once. Both onAttach overloads call initializeContext and run the injection block at most
 * once per instance, guarded by injected. getContext and onGetLayoutInflater hand out
 * component-aware wrappers, and the default view model factory comes from Hilt.
 */
package app.drarefen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.ChangeDrareFenFragment;

import app.state2.BaseViewModel;

import app.ui2.ComposeListFragment;




public abstract class HiltChangeDrareFenBase<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeContext and then reused. onAttach(Activity) compares its activity
     * with the one being attached.
     */
    public android.content.ContextWrapper componentContext;
    public boolean contextInjected;
    public final Object componentLock;
    public boolean injected;
    /**
     * Volatile, so a thread that sees a non-null manager in the unlocked check also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltChangeDrareFenBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Records the Hilt get-context flag once. getContext uses it to decide whether to keep
            // returning the wrapper after the base context is gone.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager.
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
        // Returns null while the base context is null, unless contextInjected holds true; in that
        // case the wrapper is built or reused.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeContext();
        // Both onAttach overloads can run for a single attach, so injected limits the block to one
        // run.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            // This cast throws ClassCastException unless the fragment is a
            // ChangeDrareFenFragment. getClass() then throws NullPointerException if the
            // component is null.
            ChangeDrareFenFragment fragment = (ChangeDrareFenFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that inflated views receive a context wrapper bound to this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper componentContext = this.componentContext;
        // A repeated attach is allowed only to the same activity the existing wrapper was built
        // for; a different activity fails the precondition.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            ChangeDrareFenFragment fragment = (ChangeDrareFenFragment) this;
            component.getClass();
        }
    }
}
