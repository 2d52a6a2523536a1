/*
 * Hilt base for the onboarding ABV root dialog host. Every onAttach wraps the base context and
 * then performs a cast-only step once; the casts throw ClassCastException if this is not an
 * OnboardingABVRootFragment or the component has another type. The component itself is built
 * lazily on first request.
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

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment;

import app.state2.BaseViewModel;
import app.ui2.NavigableDialogHostFragment;

public abstract class HiltOnboardingABVRootFragment<VM extends BaseViewModel> extends NavigableDialogHostFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Filled from Hilt's flag inside initializeContext. While true, getContext hands back the
   * wrapper even without a base context.
   */
  public boolean contextFromBase;

  /**
   * Prevents the cast step from repeating when both onAttach overloads run.
   */
  public boolean injected = false;

  public android.content.ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked under componentManagerLock; volatile ensures other threads see a fully built
   * manager.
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
    // Gives null only when the base context is absent and the flag is off; otherwise it
    // initializes and returns the wrapper.
    if (super.getContext() == null && !contextFromBase) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default from the superclass.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      OnboardingABVRootFragmentComponent component = (OnboardingABVRootFragmentComponent) this.generatedComponent();
      OnboardingABVRootFragment fragment = (OnboardingABVRootFragment) this;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentContext;
    // The first attach sees a null wrapper and passes. A later attach whose wrapper resolves to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(
  contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
  "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      OnboardingABVRootFragmentComponent component = (OnboardingABVRootFragmentComponent) this.generatedComponent();
      OnboardingABVRootFragment fragment = (OnboardingABVRootFragment) this;
    }
  }

  public final void initializeContext() {
    if (componentContext == null) {
      // Guarded by the null check, so the wrapper and flag are fixed at the first call.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped with this fragment instead of the plain inflater's
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
