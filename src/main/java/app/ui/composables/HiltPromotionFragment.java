/*
 * Adds the same component plumbing to a Compose list fragment. ComponentManager lazily builds the
 * component, and a BaseActivity built from the host context and this fragment serves as the
 * wrapper returned by getContext. IconCache supplies the get-context flag, the wrapped view model
 * factory and the attach state check. Injection runs once across both onAttach overloads, and its
 * cast requires the subclass to be AppsPromotionFragment.
 */
package app.ui.composables;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.state2.BaseViewModel;
import app.ui2.ComposeListFragment;

import componentmanager.BaseActivity;
import componentmanager.ComponentManager;
import injectionsupport.IconCache;
import componentprovider.GeneratedComponentProvider;

import com.jalrezo.masterapp.settings.displayunitssettings.promotion.AppsPromotionFragment;

public abstract class HiltPromotionFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements GeneratedComponentProvider {
    public BaseActivity componentContext;
    public boolean disableGetContextFix;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // A volatile read plus a second check inside the lock keep a single ComponentManager even
        // when first calls race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context, unless the flag read in
        // ensureContextWrapper disabled the fix.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; after that the cached wrapper
        // is reused and never rebuilt here.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new BaseActivity(context, this);
            this.disableGetContextFix = IconCache.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return IconCache.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only verify the component and fragment types.
            HiltPromotionFragment_GeneratedInjector component = (HiltPromotionFragment_GeneratedInjector) generatedComponent();
            AppsPromotionFragment fragment = (AppsPromotionFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new BaseActivity tied to this fragment rather than
        // reusing componentContext.
        return onGetLayoutInflater.cloneInContext(new BaseActivity(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseActivity componentContext = this.componentContext;
        // An existing wrapper must belong to the activity now attaching; the first attach passes
        // because the wrapper is still null at this point.
        IconCache.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HiltPromotionFragment_GeneratedInjector component = (HiltPromotionFragment_GeneratedInjector) generatedComponent();
            AppsPromotionFragment fragment = (AppsPromotionFragment) this;
        }
    }
}
