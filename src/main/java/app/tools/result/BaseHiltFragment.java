package app.tools.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.camera.utils.IconCache;

import app.state2.BaseViewModel;

import app.ui2.BaseFragment;

import com.jalrezo.masterapp.tools.views.ToolsResultFragment;

import app.hilt.ActivityComponentManager;

import app.hilt.BaseActivity;

import androidx.databinding.ViewDataBinding;

import app.hilt.component.GeneratedComponentProvider;

public abstract class BaseHiltFragment<T extends ViewDataBinding, S extends BaseViewModel> extends BaseFragment<T, S> implements GeneratedComponentProvider {
   /**
    * volatile so that a thread skipping the lock in generatedComponent sees a fully built
    * component.
    */
   public volatile ActivityComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public BaseActivity componentManager;
   public boolean hasParentContext;

   /**
    * Wraps the parent context only once, and records the IconCache.hasHiltContext result at that
    * moment.
    */
   public final void ensureComponentManager() {
      if (componentManager == null) {
         componentManager = new BaseActivity(super.getContext(), this);
         hasParentContext = IconCache.hasHiltContext(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second null check under the lock keeps two threads from each
      // creating a component.
      if (component == null) {
         Object lock = componentLock;
         synchronized (lock) {
            if (component == null) {
               component = new ActivityComponentManager(this);
            }
         }
      }

      return component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when detached with no recorded parent context; otherwise it always
      // returns the wrapper, even after detach.
      if (super.getContext() == null && !hasParentContext) {
         return null;
      } else {
         ensureComponentManager();
         return componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return IconCache.wrapFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      // Both onAttach overloads can run, so this flag keeps injection to one run.
      if (!injected) {
         injected = true;
         AppDatabase2 injector = (AppDatabase2) generatedComponent();
         // Only ToolsResultFragment may extend this; any other subclass gets a ClassCastException
         // here.
         ToolsResultFragment fragment = (ToolsResultFragment) this;
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloned so that views inflated by this fragment get the wrapping context.
      return inflater.cloneInContext(new BaseActivity(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      BaseActivity currentManager = componentManager;
      // Rejects reattaching to a different activity than the one already wrapped.
      IconCache.checkCondition(
         currentManager == null || ActivityComponentManager.findActivity(currentManager) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      if (!injected) {
         injected = true;
         AppDatabase2 injector = (AppDatabase2) generatedComponent();
         ToolsResultFragment fragment = (ToolsResultFragment) this;
         injector.getClass();
      }

   }
}
