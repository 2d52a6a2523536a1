/*
 * Hilt plumbing for a Compose list fragment. It lazily creates one FragmentComponentManager, wraps
 * the host context so getContext and layout inflaters resolve through Hilt, and hands default
 * ViewModel creation to Hilt's factory. Both onAttach overloads build the context wrapper and set
 * the injected flag once. The Activity overload also rejects re-attachment to a different
 * activity.
 */
package app.tools.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentInjector;
import app.state2.BaseViewModel;

import app.ui2.ComposeListFragment;

import com.jalrezo.masterapp.tools.views.ToolsResultFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** The Hilt base of the result screen (a Compose screen). */
public abstract class BaseHiltFragment<S extends BaseViewModel> extends ComposeListFragment<S> implements GeneratedComponentManager<Object> {
   /**
    * volatile is what makes the double-checked locking in generatedComponent publish a fully built
    * manager. Threads that race therefore end up with a single instance.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Set on the first attach so the injection block runs once per fragment instance, even though
    * both onAttach overloads can be called.
    */
   public boolean injected = false;
   public android.content.ContextWrapper componentManager;
   /**
    * Holds whether FragmentGetContextFix is disabled. When true, getContext keeps returning the
    * wrapper even after the fragment's own context has gone null.
    */
   public boolean hasParentContext;

   /**
    * Wraps the parent context only once, and records the FragmentGetContextFix result at that
    * moment.
    */
   public final void ensureComponentManager() {
      if (componentManager == null) {
         componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (component == null) {
         Object lock = componentLock;
         synchronized (lock) {
            if (component == null) {
               component = new FragmentComponentManager(this);
            }
         }
      }

      return component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // After detach, super.getContext() is null. With the fix enabled (flag false) this returns
      // null; with it disabled, it returns the earlier wrapper.
      if (super.getContext() == null && !hasParentContext) {
         return null;
      } else {
         ensureComponentManager();
         return componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      // super.onAttach runs first so that super.getContext() is set before ensureComponentManager
      // wraps it.
      super.onAttach(context);
      ensureComponentManager();
      if (!injected) {
         injected = true;
         FragmentInjector injector = (FragmentInjector) generatedComponent();
         ToolsResultFragment fragment = (ToolsResultFragment) this;
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a Hilt wrapper of its own context, so views inflated from it
      // see the Hilt context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper currentManager = componentManager;
      // A wrapper left from an earlier attach must belong to this same activity. A retained
      // fragment re-attached to a new activity fails this check.
      Preconditions.checkState(
         currentManager == null || FragmentComponentManager.findActivity(currentManager) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      if (!injected) {
         injected = true;
         FragmentInjector injector = (FragmentInjector) generatedComponent();
         ToolsResultFragment fragment = (ToolsResultFragment) this;
         injector.getClass();
      }

   }
}
