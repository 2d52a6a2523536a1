package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment;

import app.bluetooth.devices.BluetoothDeviceManager;
import app.data.dao.LogRepository;
import app.di.AppComponent;
import app.di.FragmentInjector;
import app.state2.BaseViewModel;
import app.ui2.BaseFragment;

/**
 * Hilt base for OnboardingABVFragment; it injects the log repository and Bluetooth device manager
 * on first attach.
 */
public abstract class HiltOnboardingABVFragment<V extends t2.q_2, VM extends BaseViewModel> extends BaseFragment<V, VM> implements ub.b_2 {
  public boolean contextFromBase;

  public boolean injected = false;

  public rb.i_2 componentContext;

  public final Object componentManagerLock = new Object();

  public volatile rb.h componentManager;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so the component manager is created once even
    // across threads.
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
    // Returns null before attach, unless the base context was usable.
    if (super.getContext() == null && !contextFromBase) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hb.a_2.h(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Injection needs initializeContext to have run first, since generatedComponent depends on
    // this fragment's host.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    rb.i_2 contextWrapper = componentContext;
    // Fails if onAttach sees a different activity than the one the existing wrapper was made for.
    hb.a_2.e(
  contextWrapper == null || rb.h.b(contextWrapper) == activity,
  "onAttach called multiple times with different Context! "
  + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  public final void initializeContext() {
    if (componentContext == null) {
      componentContext = new rb.i_2(super.getContext(), this);
      contextFromBase = hb.a_2.m(super.getContext());
    }
  }

  public final void inject() {
    // Both onAttach overloads call this; the flag keeps providers from being queried twice.
    if (!injected) {
      injected = true;
      OnboardingABVFragmentComponent component = (OnboardingABVFragmentComponent) this.generatedComponent();
      OnboardingABVFragment injectedfragment = (OnboardingABVFragment) this;
      // The component must be a FragmentInjector, or this cast throws ClassCastException.
      AppComponent appComponent = ((FragmentInjector) component).appModule;
      injectedfragment.logRepository = (LogRepository) appComponent.logRepositoryProvider.get();
      injectedfragment.bluetoothDeviceManager = (BluetoothDeviceManager) appComponent.bluetoothDeviceManagerProvider.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new rb.i_2(inflater, this));
  }
}
