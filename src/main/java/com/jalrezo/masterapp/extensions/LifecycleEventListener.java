package com.jalrezo.masterapp.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

/**
 * Hands a navigation result to its callback: on resume of the back-stack entry, the value stored
 * under the key is passed on and cleared. (The class also held, as another kind, the menu host's
 * lifecycle observer of androidx.core; the library's own is used.)
 */
public final class LifecycleEventListener implements LifecycleEventObserver {
    // Selects which observer behaviour onStateChanged runs
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object callback;

    public LifecycleEventListener(Object owner, Object key, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    @SuppressWarnings("unchecked")
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // On resume, hands the value stored under the key to the callback and clears it
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.owner;
        SavedStateHandle handle = backStackEntry.getSavedStateHandle();
        if (handle.contains((String) this.key)) {
            Object value = handle.get((String) this.key);
            ((Function1<Object, ?>) this.callback).invoke(value);
            handle.remove((String) this.key);
        }
    }
}
