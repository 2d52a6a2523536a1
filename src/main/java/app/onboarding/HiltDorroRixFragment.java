/*
 * Each onAttach overload calls initializeContext before the one-time cast step, so the wrapper
 * exists before any component is built. The casts inject nothing, but they throw
 * ClassCastException if this is not a DorroRixFragment or the component has the wrong type.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment;

import app.ui2.BaseFragment;
import app.state2.BaseViewModel;

/**
 * Hilt base for DorroRixFragment; it supplies a wrapped context and lazily built component.
 */
public abstract class HiltDorroRixFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager<Object> {
  /**
   * Captured in initializeContext from Hilt's flag. When true, getContext keeps returning the
   * wrapper after the base context is gone.
   */
  public boolean contextFromBase;

  /**
   * Guards the cast step, so running both onAttach overloads performs it only once.
   */
  public boolean injected = false;

  public android.content.ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Checked twice, outside and inside the lock; volatile makes a manager built on one thread
   * visible to the others.
   */
  public volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null only with no base context and the flag off; any other call lazily creates the wrapper
    // and returns it.
    if (super.getContext() == null && !contextFromBase) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default, so default view model lookups go
    // through it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      DorroRixFragmentComponent component = (DorroRixFragmentComponent) this.generatedComponent();
      DorroRixFragment fragment = (DorroRixFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentContext;
    // componentContext is still null on the first attach, so the check passes. A reattach whose
    // wrapper points at a different activity throws IllegalStateException.
    Preconditions.checkState(
  contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
  "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      DorroRixFragmentComponent component = (DorroRixFragmentComponent) this.generatedComponent();
      DorroRixFragment fragment = (DorroRixFragment) this;
    }
  }

  public final void initializeContext() {
    if (componentContext == null) {
      // The null guard makes this a one-time step; the wrapper and flag stay fixed for the
      // fragment's life.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped with this fragment rather than the plain base context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
