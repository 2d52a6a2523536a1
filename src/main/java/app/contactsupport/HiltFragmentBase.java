package app.contactsupport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.state2.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import paywall.BaseComposeDialogFragment;

import com.jalrezo.masterapp.support.ContactSupportFragment;

/**
 * Fragment base that lazily creates its component and wraps the context so the Hilt component
 * reaches its views and view models.
 */
public abstract class HiltFragmentBase<VM extends BaseViewModel> extends BaseComposeDialogFragment<VM> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextInitialized;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile so other threads see a fully built
        // manager after the check.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach with no context, returns null instead of creating a wrapper
        // around a null context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The super call must come first so super.getContext() is set before the wrapper is built.
        super.onAttach(context);
        initComponentContext();
        // The injected flag makes injection run at most once, even though both onAttach overloads
        // can run.
        if (!this.injected) {
            this.injected = true;
            SupportFragmentInjector injector = (SupportFragmentInjector) generatedComponent();
            // The injector declares no members, so nothing is injected into the fragment.
            ContactSupportFragment fragment = (ContactSupportFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters get the wrapped context so inflated views can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Builds the wrapper only once; later calls keep the first context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Fails if attached again to a different activity, since the wrapper still points at the
        // old one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            SupportFragmentInjector injector = (SupportFragmentInjector) generatedComponent();
            // The injector declares no members, so nothing is injected into the fragment.
            ContactSupportFragment fragment = (ContactSupportFragment) this;
            injector.getClass();
        }
    }

    /**
     * Shows [message] (the "copied" notice of the screen's copy-e-mail action). Written from its caller:
     * the support address it copies is not in the tree, and the contact form has no copy row.
     */
    public final void copyToClipboard(String message) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
