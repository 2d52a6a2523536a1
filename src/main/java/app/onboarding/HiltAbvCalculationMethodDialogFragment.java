/*
 * Hilt base for the ABV calculation method dialog fragment. Each onAttach wraps the base context
 * through initializeContext, then runs a one-time step whose casts throw ClassCastException if the
 * component or subclass has an unexpected type. getContext and the layout inflater both rely on
 * that wrapper.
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

import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment;

import app.state2.BaseViewModel;
import app.ui2.ViewBindingDialogFragment;

public abstract class HiltAbvCalculationMethodDialogFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends ViewBindingDialogFragment<V, VM> implements GeneratedComponentManager<Object> {
  /**
   * Set once in initializeContext from Hilt's flag. When true, getContext returns the wrapper even
   * after the base context is gone.
   */
  public boolean contextFromBase;

  /**
   * Set on the first attach, so the two onAttach overloads cast at most once between them.
   */
  public boolean injected = false;

  public android.content.ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Volatile plus the lock gives double-checked creation: at most one manager per fragment, read
   * without locking once it is set.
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
    // Returns null only when the base context is missing and the flag is off; otherwise it builds
    // the wrapper if needed.
    if (super.getContext() == null && !contextFromBase) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      DialogComponent component = (DialogComponent) this.generatedComponent();
      ABVCalculationMethodDialogFragment fragment = (ABVCalculationMethodDialogFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentContext;
    // Reads componentContext before initializeContext, so the first attach always passes. A later
    // attach from a different activity throws IllegalStateException.
    Preconditions.checkState(
  contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
  "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      DialogComponent component = (DialogComponent) this.generatedComponent();
      ABVCalculationMethodDialogFragment fragment = (ABVCalculationMethodDialogFragment) this;
    }
  }

  public final void initializeContext() {
    if (componentContext == null) {
      // Runs once per instance; later calls keep the first wrapper even if super.getContext
      // changes.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper, so inflated views receive a context tied to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
