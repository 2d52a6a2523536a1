/*
 * Gives a tool fragment a lazily built component and wrapped contexts. The component manager is
 * created under a lock on the first generatedComponent call. getContext hands out a single
 * BaseActivity built from the base context and this fragment, and onGetLayoutInflater hands out a
 * fresh BaseActivity built from the base inflater. Both onAttach overloads build that wrapper
 * before a one-time injection step guarded by the injected flag. The Activity overload first
 * checks that a repeat attach uses the same activity.
 */
package app.tools.freezingpoint;

import app.tools.ui.ToolInputItem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment;

import components.GeneratedComponentProvider;
import injection.ActivityComponentManager;
import injection.BaseActivity;
import app.tools.result.ToolFragment;
import app.tools.result.ToolViewModel;
import app.camera.utils.IconCache;

/** Base fragment that provides the generated component and wrapped context for the freezing point tool. */
public abstract class InjectableToolFragment<ToolInput extends Enum<ToolInput> & ToolInputItem,
        VM extends ToolViewModel> extends ToolFragment<ToolInput, VM> implements GeneratedComponentProvider {

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the injection step runs once, even when both onAttach overloads
     * are called.
     */
    public boolean injected = false;

    public BaseActivity hiltContextWrapper;
    /**
     * Taken from the base context when the wrapper is first built; lets getContext keep returning
     * the wrapper after the base context is gone.
     */
    public boolean hasHiltContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the earlier check also failed;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureHiltContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed through IconCache.wrapViewModelFactory, and
        // whatever that returns is used.
        return IconCache.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext() {
        // Built only once, so later calls keep the first wrapper even if the base context has
        // changed since.
        if (hiltContextWrapper == null) {
            hiltContextWrapper = new BaseActivity(super.getContext(), this);
            hasHiltContext = IconCache.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            // Both casts fail fast if the component does not implement the injector or the
            // subclass is not FreezingPointNaClFragment.
            FreezingPointFragmentInjector ep = (FreezingPointFragmentInjector) this.generatedComponent();
            FreezingPointNaClFragment fragment = (FreezingPointNaClFragment) this;
            // null check on the injector
            ep.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater singleton = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this fragment receive a BaseActivity wrapping
        // the original inflater and this fragment.
        return singleton.cloneInContext(new BaseActivity(singleton, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, rejecting a fragment
        // reattached to a new one.
        IconCache.checkState(
                hiltContextWrapper == null
                        || ActivityComponentManager.unwrapActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureHiltContext();
        if (!injected) {
            injected = true;
            FreezingPointFragmentInjector ep = (FreezingPointFragmentInjector) this.generatedComponent();
            FreezingPointNaClFragment fragment = (FreezingPointNaClFragment) this;
            // null check on the injector
            ep.getClass();
        }
    }
}
