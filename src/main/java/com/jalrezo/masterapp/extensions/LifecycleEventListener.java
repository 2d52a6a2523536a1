package com.jalrezo.masterapp.extensions;

import Hb.p_2;
import h2.n_2;
import h2.o_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One observer class serves two roles, picked by kind. The meaning of owner, key and callback
 * depends on that role.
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
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // On resume, hands the value stored under the key to the callback and clears it
                if (event != Lifecycle.Event.ON_RESUME) {
                    return;
                }
                M2.o_2 backStackEntry = (M2.o_2) this.owner;
                p_2 savedStateHandleLazy = backStackEntry.Z;
                if (((SavedStateHandle) savedStateHandleLazy.getValue()).contains((String) this.key)) {
                    Object value = ((SavedStateHandle) savedStateHandleLazy.getValue()).b((String) this.key);
                    ((Ub.k_2) this.callback).invoke(value);
                    SavedStateHandle handle = (SavedStateHandle) savedStateHandleLazy.getValue();
                    handle.getClass();
                    A.f_2 stateImpl = handle.b;
                    stateImpl.getClass();
                    ((LinkedHashMap) stateImpl.b).remove((String) this.key);
                    ((LinkedHashMap) stateImpl.d).remove((String) this.key);
                    Object remove = handle.a.remove((String) this.key);
                    // A non-null leftover in the regular map makes this throw.
                    if (remove != null) {
                        throw new ClassCastException();
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Adds or removes the provider as the lifecycle crosses the given state
                n_2 helper = (n_2) this.owner;
                helper.getClass();
                Lifecycle.Event targetEvent = Lifecycle.Event.Companion.c((Lifecycle.State) this.key);
                o_2 provider = (o_2) this.callback;
                Runnable runnable = helper.a;
                CopyOnWriteArrayList copyOnWriteArrayList = helper.b;
                // Reaching the target state adds the provider and reruns the runnable; ON_DESTROY
                // hands the provider to the helper; the matching event on the way down removes it
                // and reruns.
                if (event == targetEvent) {
                    copyOnWriteArrayList.add(provider);
                    runnable.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.a(provider);
                } else if (event == Lifecycle.Event.Companion.a((Lifecycle.State) this.key)) {
                    copyOnWriteArrayList.remove(provider);
                    runnable.run();
                }
                return;
        }
    }
}
