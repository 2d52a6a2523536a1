/*
 * Hilt base for OnboardingABVStepFragment. Attaching wraps the base context and then injects a
 * LogRepository once from the app-level provider; the injected flag stops a second pass when both
 * onAttach overloads run. The component is built lazily and shared by later calls.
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

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment;

import app.data.dao.LogRepository;
import app.di.FragmentInjector;
import app.state2.BaseViewModel;
import app.ui2.HostedFragment;

public abstract class HiltOnboardingABVStepFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends HostedFragment<V, VM> implements GeneratedComponentManager<Object> {
  /**
   * Recorded in initializeContext from Hilt's flag. While true, getContext returns the wrapper
   * even after the base context is gone.
   */
  public boolean contextFromBase;

  public boolean injected = false;

  public android.content.ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked with componentManagerLock so at most one manager is created; volatile publishes
   * it safely to readers that skip the lock.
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
    // Null only when there is no base context and the flag is off; otherwise the wrapper is built
    // if missing and returned.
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
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentContext;
    // The wrapper is null on the first attach, so the check passes. A reattach from a different
    // activity throws IllegalStateException.
    Preconditions.checkState(
  contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
  "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  public final void initializeContext() {
    if (componentContext == null) {
      // Builds the wrapper only while it is null, so repeated calls keep the first one.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Both casts throw ClassCastException if the component or the subclass type is wrong; the
      // component must also be a FragmentInjector.
      OnboardingABVStepFragmentComponent component = (OnboardingABVStepFragmentComponent) this.generatedComponent();
      OnboardingABVStepFragment injectedfragment = (OnboardingABVStepFragment) this;
      injectedfragment.logRepository = (LogRepository) ((FragmentInjector) component).appModule.getLogRepositoryProvider().get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment-wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
