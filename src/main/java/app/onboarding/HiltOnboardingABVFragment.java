/*
 * Hilt base for OnboardingABVFragment. On attach it wraps the base context and then injects a
 * LogRepository and a BluetoothDeviceManager taken from app-level providers. The injected flag
 * limits that to one pass even if both onAttach overloads run, and the component is built lazily
 * on first request.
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

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment;

import app.bluetooth.devices.BluetoothDeviceManager;
import app.data.dao.LogRepository;
import app.di.AppComponent;
import app.di.FragmentInjector;
import app.state2.BaseViewModel;
import app.ui2.BaseFragment;

public abstract class HiltOnboardingABVFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManager<Object> {
  /**
   * Taken from Hilt's flag in initializeContext. While true, getContext returns the wrapper even
   * when the base context is null.
   */
  public boolean contextFromBase;

  public boolean injected = false;

  public android.content.ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked under componentManagerLock, so only one manager is ever created; volatile makes
   * it visible across threads.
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
    // With no base context and the flag off the result is null; otherwise the wrapper is created
    // once and returned.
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
    // Compares before initializeContext runs, so a first attach with a null wrapper passes. A
    // second attach from another activity throws IllegalStateException.
    Preconditions.checkState(
  contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
  "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  public final void initializeContext() {
    if (componentContext == null) {
      // Only the first call with a null wrapper builds it and records the flag.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // A ClassCastException here, or on the next cast, means the component or the subclass type
      // is wrong.
      OnboardingABVFragmentComponent component = (OnboardingABVFragmentComponent) this.generatedComponent();
      OnboardingABVFragment injectedfragment = (OnboardingABVFragment) this;
      // The component must also be a FragmentInjector. Its appModule supplies both providers
      // below, each read once on this single pass.
      AppComponent appComponent = ((FragmentInjector) component).appModule;
      injectedfragment.logRepository = (LogRepository) appComponent.getLogRepositoryProvider().get();
      injectedfragment.bluetoothDeviceManager = (BluetoothDeviceManager) appComponent.getBluetoothDeviceManagerProvider().get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-inflating through a wrapped context gives inflated views the fragment-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
