package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment;

import app.state2.BaseViewModel;
import app.ui2.BaseDialogFragment;

/**
 * Hilt base for the ABV calculation method dialog; it supplies a wrapped context and lazily built
 * component.
 */
public abstract class HiltAbvCalculationMethodDialogFragment<V extends t2.q_2, VM extends BaseViewModel> extends BaseDialogFragment<V, VM> implements ub.b_2 {
  public boolean contextFromBase;

  public boolean injected = false;

  public rb.i_2 componentContext;

  public final Object componentManagerLock = new Object();

  public volatile rb.h componentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; componentManager is volatile so a fully built manager is seen by all
    // threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new rb.h(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, unless the base context was already usable, so callers never get
    // an unwrapped context.
    if (super.getContext() == null && !contextFromBase) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt while keeping the base factory as the fallback.
    return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // The injected flag keeps both onAttach overloads from running the injection step twice.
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
    rb.i_2 contextWrapper = componentContext;
    // Fails if the fragment is reattached to a different activity than the one its context wrapper
    // was built for.
    hb.a_2.e(
  contextWrapper == null || rb.h.b(contextWrapper) == activity,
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
    // The wrapper is built once; later calls keep the first context.
    if (componentContext == null) {
      componentContext = new rb.i_2(super.getContext(), this);
      contextFromBase = hb.a_2.m(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so inflated views see the Hilt-wrapping context.
    return inflater.cloneInContext(new rb.i_2(inflater, this));
  }
}
