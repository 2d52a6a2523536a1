/*
 * Base class for a Hilt-style ComposeListFragment, built through short-named helper types. A
 * lazily created h instance supplies the generated component, an i_2 instance wraps the context,
 * and hb.a_2 helpers supply the fix flag, the factory and the state check. onAttach builds the
 * wrapper and, once per instance, fetches a BeerColorComponent and casts this to
 * ToolBeerColorConverterFragment. getContext and onGetLayoutInflater reuse the same cached
 * wrapper.
 */
package app.ui.beercolor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.state2.BaseViewModel;

import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment;

import rb.h;
import rb.i_2;

import ub.b_2;

public abstract class HiltBaseBeerColorFragment<VM extends BaseViewModel> extends ComposeListFragment<VM> implements b_2 {
    public i_2 contextWrapper;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public volatile h componentManager;
    public boolean injected = false;

    public final void initContextWrapper() {
        // The body runs once: contextWrapper and disableGetContext are set together from the
        // framework context and never reset.
        if (this.contextWrapper == null) {
            Context super_getContext = super.getContext();
            this.contextWrapper = new i_2(super_getContext, this);
            this.disableGetContext = hb.a_2.m(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked pattern: the volatile field is read outside componentLock and
        // rechecked inside, so only one h instance is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework context is gone and the flag is false; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Component lookup and cast only; no members are injected.
            BeerColorComponent component = (BeerColorComponent) generatedComponent();
            ToolBeerColorConverterFragment fragment = (ToolBeerColorConverterFragment) this;
            // getClass only dereferences the component, so a null component fails here with a
            // NullPointerException.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        // z is true when no wrapper exists yet, or when h.b applied to the cached wrapper yields
        // the activity being attached. The result and message go to hb.a_2.e.
        if (this.contextWrapper == null || h.b(this.contextWrapper) == activity) {
            z = true;
        }
        hb.a_2.e(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            BeerColorComponent component = (BeerColorComponent) generatedComponent();
            ToolBeerColorConverterFragment fragment = (ToolBeerColorConverterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new i_2(onGetLayoutInflater, this));
    }
}
