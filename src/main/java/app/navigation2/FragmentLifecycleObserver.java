package app.navigation2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.extensions.LifecycleEventListener;

/**
 * Removes a result observer from its back-stack entry when the observing view is destroyed. (The
 * class also held, as other kinds, observers of FragmentNavigator and OnBackPressedDispatcher; the
 * library's own are used.)
 */
public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    // Selects which of the merged observers runs.
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public FragmentLifecycleObserver(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * This constructor always builds kind 2, with the entry stored as argument and the observer as
     * receiver, which is the reverse of the three-argument order.
     */
    public FragmentLifecycleObserver(LifecycleOwner entry, LifecycleEventListener observer) {
        this.kind = 2;
        this.argument = entry;
        this.receiver = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The result observer is removed on destroy, so it does not stay registered past the
        // owner's lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ((LifecycleOwner) this.argument).getLifecycle().removeObserver((LifecycleEventListener) this.receiver);
        }
    }
}
