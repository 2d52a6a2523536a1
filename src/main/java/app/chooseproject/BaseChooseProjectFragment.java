package app.chooseproject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import app.state2.BaseViewModel;
import app.ui2.BaseComposeBottomSheet;

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import components.GeneratedComponentProvider;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import support.HiltSupport;

/**
 * Bottom sheet base that creates its injection component lazily and wraps its context so the
 * component is reachable from it.
 */
public abstract class BaseChooseProjectFragment<VM extends BaseViewModel> extends BaseComposeBottomSheet<VM>
        implements GeneratedComponentProvider {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ComponentContextWrapper componentContext;
    public boolean componentContextInjected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile so other threads never see a half-built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            componentContextInjected = HiltSupport.isContextAvailable(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the fragment is attached, unless a wrapped context was already set
        // up.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentContextWrapper wrapper = componentContext;
        // The wrapped context keeps the first activity, so a second attach to another activity
        // fails this check.
        HiltSupport.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // The flag ensures injection runs only once, even though both onAttach overloads can be
        // called.
        if (!injected) {
            injected = true;
            ComponentMarker component = (ComponentMarker) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ComponentMarker component = (ComponentMarker) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so views created from this layout can reach the
        // component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return HiltSupport.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
